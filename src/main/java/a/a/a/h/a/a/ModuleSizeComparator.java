package a.a.a.h.a.a;

import com.google.zxing.qrcode.detector.FinderPattern;

import java.io.Serializable;
import java.util.Comparator;

// Orders centers by module size, largest first
final class ModuleSizeComparator  
    implements Comparator<FinderPattern>, Serializable  
{  
    private ModuleSizeComparator() { 
    }  

    ModuleSizeComparator(ModuleSizeComparatorAccess marker) {
      this();
    }
  
    @Override
    public int compare(FinderPattern center1, FinderPattern center2)  
    {  
      // Swapped operands put larger module sizes first. NaN differences compare as equal.
      float value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();  
      return value < 0.0D ? -1 : value > 0.0D ? 1 : 0;  
    }  
  }
