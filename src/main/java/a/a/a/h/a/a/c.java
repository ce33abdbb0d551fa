package a.a.a.h.a.a;

import a.a.a.b.b.e;

import java.io.Serializable;
import java.util.Comparator;

// Orders centers by module size, largest first
final class c  
    implements Comparator<e>, Serializable  
{  
    private c() { 
    }  

    c(b marker) {
      this();
    }
  
    @Override
    public int compare(e center1, e center2)  
    {  
      // Swapped operands put larger c() first. NaN differences compare as equal.
      float value = center2.c() - center1.c();  
      return value < 0.0D ? -1 : value > 0.0D ? 1 : 0;  
    }  
  }
