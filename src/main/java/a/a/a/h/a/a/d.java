package a.a.a.h.a.a;

import a.a.a.ab;
import a.a.a.b.b.f;
import a.a.a.b.b.i;
import a.a.a.bb;
import a.a.a.d.h;
import a.a.a.n;
import a.a.a.x;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class d extends f  
{  

	public d(a.a.a.d.d image) {
		super(image);
	}

	
  private static final h[] c = new h[0];  
  
	public h[] b(Map<n, ?> hints) throws ab  
  {  
    a.a.a.d.d image = a();  
    // With null hints, no callback is passed to the detector.
    bb resultPointCallback = hints == null ? null : (bb)hints.get(n.NEED_RESULT_POINT_CALLBACK);  
  
    a_2 detector = new a_2(image, resultPointCallback);  
    i[] vInfo = detector.b(hints);  
    // When no triple is found, the method fails with ab. When triples exist but none can be
    // processed, it returns the shared empty array instead.
    if (vInfo.length == 0) {  
      throw ab.a();  
    }  
  
    List results = new ArrayList();  
    for (i info : vInfo)  
      try {  
        results.add(a(info));  
      }  
      catch (x ignored)  
      {  
        // patterns that cannot be processed are skipped
      }  
    if (results.isEmpty()) {  
      return c;  
    }  
    return (h[])results.toArray(new h[results.size()]);  
  }  
}
