package a.a.a.h.a.a;

import a.a.a.ab;
import a.a.a.b.b.e;
import a.a.a.b.b.i;
import a.a.a.bb;
import a.a.a.k;
import a.a.a.n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps the finder-pattern triples drawn from the candidate centers and wraps each in an i. Scans
 * every iSkip-th row; g() throws ab when too few candidates or no valid triple exists.
 */
final class a_2 extends a.a.a.b.b.b  
{  
  private static final i[] j = new i[0];  
  private static final float l = 180.0F;  
  private static final float m = 9.0F;  
  private static final float k_2 = 0.5F;  
  private static final float i = 0.05F;  
  
  a_2(a.a.a.d.d image)  
  {  
    super(image);  
  }  
  
  a_2(a.a.a.d.d image, bb resultPointCallback)  
  {  
    super(image, resultPointCallback);  
  }  
  
  // Picks every triple of centers whose module sizes match and whose distances form a right isosceles triangle.
  private e[][] g()  
    throws ab  
  {  
    List possibleCenters = c();  
    int size = possibleCenters.size();  
    if (size < 3)  
    {  
      throw ab.a();  
    }  

    // Exactly three candidates are returned as-is, without the size or geometry checks.
    if (size == 3)  
    {  
      return new e[][] { { (e)possibleCenters.get(0), (e)possibleCenters.get(1), (e)possibleCenters.get(2) } };  
    }  

    // Sorting by c() in descending order lets the inner loops break. Once the c() gap is too large
    // for one candidate, every later candidate differs even more.
    Collections.sort(possibleCenters, new c(null));  

    List results = new ArrayList();  
    for (int i1 = 0; i1 < size - 2; i1++) {  
      e fpCenter1 = (e)possibleCenters.get(i1);  
      if (fpCenter1 != null)  

        for (int i2 = i1 + 1; i2 < size - 1; i2++) {  
          e fpCenter2 = (e)possibleCenters.get(i2);  
          if (fpCenter2 != null)  
          {  
            float vModSize12 = (fpCenter1.c() - fpCenter2.c()) / Math.min(fpCenter1.c(), fpCenter2.c());  
  
            // Both limits must be exceeded to stop. A small absolute gap passes even when the
            // ratio is large, and the reverse also passes.
            if ((Math.abs(fpCenter1.c() - fpCenter2.c()) > 0.5F) && (vModSize12 >= 0.05F))  
              break;  
            for (int i3 = i2 + 1; i3 < size; i3++) {  
              e fpCenter3 = (e)possibleCenters.get(i3);  
              if (fpCenter3 != null)  
              {  
                float vModSize23 = (fpCenter2.c() - fpCenter3.c()) / Math.min(fpCenter2.c(), fpCenter3.c());  
  
                if ((Math.abs(fpCenter2.c() - fpCenter3.c()) > 0.5F) && (vModSize23 >= 0.05F))  
                  break;  
                e[] test = { fpCenter1, fpCenter2, fpCenter3 };  
  k.a(test);  
  
                i testInfo = new i(test);  
  
                float dA = k.a(testInfo.a(), testInfo.b());  
                float dC = k.a(testInfo.c(), testInfo.b());  
                float dB = k.a(testInfo.a(), testInfo.c());  
  
                float estimatedModuleCount = (dA + dB) / (fpCenter1.c() * 2.0F);  
                // estimatedModuleCount must lie within [9, 180], and dA and dB must agree within
                // 10%. For example, dA = dB = 100 with c() = 2 gives 200 / 4 = 50.
                if (!(estimatedModuleCount > 180.0F) && !(estimatedModuleCount < 9.0F) && !(Math.abs((dA - dB) / Math.min(dA, dB)) >= 0.1F))  
                {  
                  float dCpy = (float)Math.sqrt(dA * dA + dB * dB);  
                  // dC must match sqrt(dA² + dB²) within 10%, so the corners form a right angle.
                  // With dA = dB = 100, dCpy is about 141.4, and dC must fall roughly between
                  // 128.6 and 155.5.
                  if (!(Math.abs((dC - dCpy) / Math.min(dC, dCpy)) >= 0.1F))  
                    results.add(test);  
                }  
              }  
            }  
          }  
        }  
    }  
    if (results.isEmpty()) {  
      throw ab.a();  
    }  
    return (e[][])results.toArray(new e[results.size()][]);  
  }  
  
  public i[] b(Map<n, ?> hints)  
    throws ab  
  {  
    boolean tryHarder = (hints != null) && (hints.containsKey(n.TRY_HARDER));  
    boolean pureBarcode = (hints != null) && (hints.containsKey(n.PURE_BARCODE));  
    a.a.a.d.d image = a();  
    int maxI = image.f();  
    int maxJ = image.d();  
    // Skip scales with image height. For example, 912 rows give 912 / 228 * 3 = 12.
    int iSkip = (int)(maxI / 228.0F * 3.0F);  
    // Never less than 3. With TRY_HARDER, the scan uses exactly every third row.
    if ((iSkip < 3) || (tryHarder)) {  
      iSkip = 3;  
    }  
  
    // Run lengths of the dark/light/dark/light/dark states along one row
    int[] stateCount = new int[5];  
    for (int i = iSkip - 1; i < maxI; i += iSkip)  
    {  
    	stateCount[0] = 0;  
        stateCount[1] = 0;  
        stateCount[2] = 0;  
        stateCount[3] = 0;  
        stateCount[4] = 0;  
      
      int currentState = 0;  
      for (int j = 0; j < maxJ; j++) {  
    	  boolean pixelSet = image.a(j, i);  
        if (pixelSet) {  
          // Odd states are light runs. A dark pixel here ends that run and starts the next dark
          // one.
          if ((currentState & 0x1) == 1) {  
            currentState++;  
          }  
          stateCount[currentState] += 1;  
        }  
        else if ((currentState & 0x1) == 0) {  
          if (currentState == 4) {  
            if ((a(stateCount)) && (a(stateCount, i, j, pureBarcode)))  
            {  
              // A pattern was accepted at this column, so counting starts over from a clean dark
              // run.
              currentState = 0;  
              stateCount[0] = 0;  
              stateCount[1] = 0;  
              stateCount[2] = 0;  
              stateCount[3] = 0;  
              stateCount[4] = 0;  
            }  
            else {  
              // The pattern was rejected, so the last dark/light/dark runs slide down to start a
              // new window. The current light pixel opens state 3 with a count of 1.
              stateCount[0] = stateCount[2];  
              stateCount[1] = stateCount[3];  
              stateCount[2] = stateCount[4];  
              stateCount[3] = 1;  
              stateCount[4] = 0;  
              currentState = 3;  
            }  
          }  
          else {  
            currentState++;  
            stateCount[currentState] += 1;  
          }  
        } else {  
          stateCount[currentState] += 1;  
        }  
      }  
      // A row that ends mid-pattern is still checked, using maxJ as the end column.
      if (a(stateCount)) {  
        a(stateCount, i, maxJ, pureBarcode);  
      }  
    }  
    e[][] possibleFPPatterns = g();  
  
    List results = new ArrayList();  
    for (e[] i1FPPattern : possibleFPPatterns) {  
      k.a(i1FPPattern);  
      results.add(new i(i1FPPattern));  
    }  
  
    if (results.isEmpty()) {  
      // Returns the shared empty array rather than a new one.
      return j;  
    }  
    return (i[])results.toArray(new i[results.size()]);  
  }  
}
