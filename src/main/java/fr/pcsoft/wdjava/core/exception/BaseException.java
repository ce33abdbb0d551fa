/*
 * Abstract root of the checked exceptions in this package. It stores a message and an optional
 * detail string. It supplies neutral defaults (false, 0, 0.0, empty string, null) for the code,
 * category, help, title, value, object and flag accessors, which subclasses override.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class BaseException
extends Exception
{
   private String detail = null;
   public BaseException(String msg)
   {
      // A null message becomes an empty string here, while the two-argument constructor passes msg
      // to Exception unchanged.
      super(msg!=null?msg:"");
   }
   
   public BaseException(String msg, String detail)
   {
      super(msg);
      this.detail = detail;
   }
   
   public boolean isRecoverable()
   {
      return false;
   }
   
   public int getCode()
   {
      return 0;
   }
   
   public int getCategory()
   {
      return 0;
   }

   public String getDetail()
   {
      // Never returns null: an unset or null detail reads as an empty string.
      return detail!=null?detail:"";
   }
   
   public String getHelp()
   {
      return "";
   }
   
   
   public String getTitle()
   {
      return "";
   }
   
   
   public double getValue()
   {
      return 0.0d;
   }   
	
   public WDObjet getObjet()
   {
      return null;
   }
   
   
   public long getLongValue()
   {
      return 0;
   }
   
 
   public boolean isFlagged()
   {
      return false;
   }
}
