package a.a.a.h.a.a;

import com.google.zxing.NotFoundException;
import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.qrcode.detector.FinderPatternInfo;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class d extends Detector  
{  

	public d(com.google.zxing.common.BitMatrix image) {
		super(image);
	}

	
  private static final DetectorResult[] c = new DetectorResult[0];  
  
	public DetectorResult[] b(Map<DecodeHintType, ?> hints) throws NotFoundException  
  {  
    com.google.zxing.common.BitMatrix image = getImage();  
    // With null hints, no callback is passed to the detector.
    ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);  
  
    a_2 detector = new a_2(image, resultPointCallback);  
    FinderPatternInfo[] vInfo = detector.b(hints);  
    // When no triple is found, the method fails with NotFoundException. When triples exist but none can be
    // processed, it returns the shared empty array instead.
    if (vInfo.length == 0) {  
      throw NotFoundException.getNotFoundInstance();  
    }  
  
    List results = new ArrayList();  
    for (FinderPatternInfo info : vInfo)  
      try {  
        results.add(processFinderPatternInfo(info));  
      }  
      catch (ReaderException ignored)  
      {  
        // patterns that cannot be processed are skipped
      }  
    if (results.isEmpty()) {  
      return c;  
    }  
    return (DetectorResult[])results.toArray(new DetectorResult[results.size()]);  
  }  
}
