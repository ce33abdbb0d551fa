/*
 * Scans a binary image row by row for the five alternating dark/light/dark/light/dark runs of a
 * finder pattern, using the inherited foundPatternCross and handlePossibleCenter to check and
 * store candidate centers. After the scan, selectMultipleBestPatterns reads the stored centers
 * back through getPossibleCenters and groups them into every triple with close module sizes and
 * right-isosceles geometry. findMulti then wraps each triple in a FinderPatternInfo. The scan has
 * to run first, because selection only sees the centers the scan collected.
 */
package a.a.a.h.a.a;

import com.google.zxing.NotFoundException;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternInfo;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.ResultPoint;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps the finder-pattern triples drawn from the candidate centers and wraps each in a FinderPatternInfo. Scans
 * every iSkip-th row; selectMultipleBestPatterns() throws NotFoundException when too few candidates or no valid triple exists.
 */
final class MultiFinderPatternFinder extends com.google.zxing.qrcode.detector.FinderPatternFinder  
{  
  private static final FinderPatternInfo[] EMPTY_RESULT_ARRAY = new FinderPatternInfo[0];  
  /**
   * Bounds on the estimated module count along a side of the triangle; triples whose estimate
   * falls outside them are dropped.
   */
  private static final float MAX_MODULE_COUNT_PER_EDGE = 180.0F;  
  private static final float MIN_MODULE_COUNT_PER_EDGE = 9.0F;  
  /**
   * Two centers count as too different in module size only when both cutoffs are exceeded: an
   * absolute gap over 0.5 and a relative gap of at least 5% of the smaller size.
   */
  private static final float DIFF_MODSIZE_CUTOFF = 0.5F;  
  private static final float DIFF_MODSIZE_CUTOFF_PERCENT = 0.05F;  
  
  MultiFinderPatternFinder(com.google.zxing.common.BitMatrix image)  
  {  
    super(image);  
  }  
  
  MultiFinderPatternFinder(com.google.zxing.common.BitMatrix image, ResultPointCallback resultPointCallback)  
  {  
    super(image, resultPointCallback);  
  }  
  
  // Picks every triple of centers whose module sizes match and whose distances form a right isosceles triangle.
  private FinderPattern[][] selectMultipleBestPatterns()  
    throws NotFoundException  
  {  
    List possibleCenters = getPossibleCenters();  
    int size = possibleCenters.size();  
    if (size < 3)  
    {  
      throw NotFoundException.getNotFoundInstance();  
    }  

    // Exactly three candidates are returned as the single triple, without the module-size or
    // geometry checks below.
    if (size == 3)  
    {  
      return new FinderPattern[][] { { (FinderPattern)possibleCenters.get(0), (FinderPattern)possibleCenters.get(1), (FinderPattern)possibleCenters.get(2) } };  
    }  

    // Sorting by module size in descending order lets the inner loops break. Once the module-size gap is too large
    // for one candidate, every later candidate differs even more.
    Collections.sort(possibleCenters, new ModuleSizeComparator(null));  

    List results = new ArrayList();  
    for (int i1 = 0; i1 < size - 2; i1++) {  
      FinderPattern fpCenter1 = (FinderPattern)possibleCenters.get(i1);  
      if (fpCenter1 != null)  

        for (int i2 = i1 + 1; i2 < size - 1; i2++) {  
          FinderPattern fpCenter2 = (FinderPattern)possibleCenters.get(i2);  
          if (fpCenter2 != null)  
          {  
            float vModSize12 = (fpCenter1.getEstimatedModuleSize() - fpCenter2.getEstimatedModuleSize()) / Math.min(fpCenter1.getEstimatedModuleSize(), fpCenter2.getEstimatedModuleSize());  
  
            // Example: sizes 10 and 9.4 give a gap of 0.6 and 0.6 / 9.4 ≈ 0.064, so the loop
            // stops. Sizes 3 and 2.6 give a gap of 0.4, which is under the 0.5 cutoff, so they
            // pass even though the relative gap is about 15%.
            if ((Math.abs(fpCenter1.getEstimatedModuleSize() - fpCenter2.getEstimatedModuleSize()) > DIFF_MODSIZE_CUTOFF) && (vModSize12 >= DIFF_MODSIZE_CUTOFF_PERCENT))  
              break;  
            for (int i3 = i2 + 1; i3 < size; i3++) {  
              FinderPattern fpCenter3 = (FinderPattern)possibleCenters.get(i3);  
              if (fpCenter3 != null)  
              {  
                float vModSize23 = (fpCenter2.getEstimatedModuleSize() - fpCenter3.getEstimatedModuleSize()) / Math.min(fpCenter2.getEstimatedModuleSize(), fpCenter3.getEstimatedModuleSize());  
  
                if ((Math.abs(fpCenter2.getEstimatedModuleSize() - fpCenter3.getEstimatedModuleSize()) > DIFF_MODSIZE_CUTOFF) && (vModSize23 >= DIFF_MODSIZE_CUTOFF_PERCENT))  
                  break;  
                // Used centers are not removed, so one center can appear in several accepted
                // triples.
                FinderPattern[] test = { fpCenter1, fpCenter2, fpCenter3 };  
  // orderBestPatterns reorders the array in place so FinderPatternInfo can name its corners. The
  // reordered array is the one stored in results.
  ResultPoint.orderBestPatterns(test);  
  
                FinderPatternInfo testInfo = new FinderPatternInfo(test);  
  
                // dA and dB are the two legs that meet at the top-left corner, and dC is the
                // diagonal opposite it.
                float dA = ResultPoint.distance(testInfo.getTopLeft(), testInfo.getBottomLeft());  
                float dC = ResultPoint.distance(testInfo.getTopRight(), testInfo.getBottomLeft());  
                float dB = ResultPoint.distance(testInfo.getTopLeft(), testInfo.getTopRight());  
  
                // fpCenter1 still refers to the i1 candidate, not the reordered array. After the
                // descending sort, its module size is the largest of the three.
                float estimatedModuleCount = (dA + dB) / (fpCenter1.getEstimatedModuleSize() * 2.0F);  
                // estimatedModuleCount must lie within [9, 180], and dA and dB must agree within
                // 10%. For example, dA = dB = 100 with a module size of 2 gives 200 / 4 = 50.
                if (!(estimatedModuleCount > MAX_MODULE_COUNT_PER_EDGE) && !(estimatedModuleCount < MIN_MODULE_COUNT_PER_EDGE) && !(Math.abs((dA - dB) / Math.min(dA, dB)) >= 0.1F))  
                {  
                  // The hypotenuse expected for legs dA and dB. With dA = dB = 100 it is about
                  // 141.4, and dC must be within 10% of it, measured against the smaller of the
                  // two.
                  float dCpy = (float)Math.sqrt(dA * dA + dB * dB);  
                  if (!(Math.abs((dC - dCpy) / Math.min(dC, dCpy)) >= 0.1F))  
                    results.add(test);  
                }  
              }  
            }  
          }  
        }  
    }  
    if (results.isEmpty()) {  
      throw NotFoundException.getNotFoundInstance();  
    }  
    return (FinderPattern[][])results.toArray(new FinderPattern[results.size()][]);  
  }  
  
  public FinderPatternInfo[] findMulti(Map<DecodeHintType, ?> hints)  
    throws NotFoundException  
  {  
    // Only whether each hint key is present matters; its value is not read.
    boolean tryHarder = (hints != null) && (hints.containsKey(DecodeHintType.TRY_HARDER));  
    boolean pureBarcode = (hints != null) && (hints.containsKey(DecodeHintType.PURE_BARCODE));  
    com.google.zxing.common.BitMatrix image = getImage();  
    int maxI = image.getHeight();  
    int maxJ = image.getWidth();  
    // The row step scales with height. A 912-pixel image gives 912 / 228 × 3 = 12, so every
    // twelfth row is scanned, starting at row 11. Smaller images, or TRY_HARDER, use every third
    // row.
    int iSkip = (int)(maxI / 228.0F * 3.0F);  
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
      
      // Even states (0, 2, 4) count dark pixels and odd states (1, 3) count light pixels.
      int currentState = 0;  
      for (int j = 0; j < maxJ; j++) {  
    	  // get takes the column first, so j is x and i is y.
    	  boolean pixelSet = image.get(j, i);  
        if (pixelSet) {  
          // A dark pixel after a light run moves the count on to the next dark state.
          if ((currentState & 0x1) == 1) {  
            currentState++;  
          }  
          stateCount[currentState] += 1;  
        }  
        else if ((currentState & 0x1) == 0) {  
          if (currentState == 4) {  
            if ((foundPatternCross(stateCount)) && (handlePossibleCenter(stateCount, i, j, pureBarcode)))  
            {  
              currentState = 0;  
              stateCount[0] = 0;  
              stateCount[1] = 0;  
              stateCount[2] = 0;  
              stateCount[3] = 0;  
              stateCount[4] = 0;  
            }  
            else {  
              // When no pattern is confirmed, the first two runs are dropped. The last dark, light
              // and dark runs move to positions 0 to 2, and the current light pixel starts run 3,
              // so a pattern that begins at the old third run can still be found.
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
      // A pattern whose last dark run reaches the right edge never meets a closing light pixel, so
      // it is checked once more here with maxJ as the end column.
      if (foundPatternCross(stateCount)) {  
        handlePossibleCenter(stateCount, i, maxJ, pureBarcode);  
      }  
    }  
    FinderPattern[][] possibleFPPatterns = selectMultipleBestPatterns();  
  
    List results = new ArrayList();  
    for (FinderPattern[] i1FPPattern : possibleFPPatterns) {  
      ResultPoint.orderBestPatterns(i1FPPattern);  
      results.add(new FinderPatternInfo(i1FPPattern));  
    }  
  
    if (results.isEmpty()) {  
      return EMPTY_RESULT_ARRAY;  
    }  
    return (FinderPatternInfo[])results.toArray(new FinderPatternInfo[results.size()]);  
  }  
}
