/*
 * Detects every QR code in a bit matrix rather than just one. The image held by the Detector base
 * class goes to a MultiFinderPatternFinder, and each finder-pattern triple it returns is passed to
 * the inherited processFinderPatternInfo to get a DetectorResult.
 */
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

public final class MultiDetector extends Detector  
{  

	public MultiDetector(com.google.zxing.common.BitMatrix image) {
		super(image);
	}

	
  private static final DetectorResult[] EMPTY_DETECTOR_RESULTS = new DetectorResult[0];  
  
	public DetectorResult[] detectMulti(Map<DecodeHintType, ?> hints) throws NotFoundException  
  {  
    com.google.zxing.common.BitMatrix image = getImage();  
    // A null hints map is allowed and means no callback; otherwise the callback is passed on so
    // the finder can report the centers it confirms.
    ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);  
  
    MultiFinderPatternFinder detector = new MultiFinderPatternFinder(image, resultPointCallback);  
    FinderPatternInfo[] vInfo = detector.findMulti(hints);  
    // When no triple is found, the method fails with NotFoundException. When triples exist but none can be
    // processed, it returns the shared empty array instead.
    if (vInfo.length == 0) {  
      throw NotFoundException.getNotFoundInstance();  
    }  
  
    List results = new ArrayList();  
    for (FinderPatternInfo info : vInfo)  
      try {  
        // Each triple is handled on its own, so one triple that fails does not stop the others
        // from being returned.
        results.add(processFinderPatternInfo(info));  
      }  
      catch (ReaderException ignored)  
      {  
        // patterns that cannot be processed are skipped
      }  
    if (results.isEmpty()) {  
      return EMPTY_DETECTOR_RESULTS;  
    }  
    return (DetectorResult[])results.toArray(new DetectorResult[results.size()]);  
  }  
}
