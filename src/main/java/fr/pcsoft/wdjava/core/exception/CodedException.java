/*
 * Concrete BaseException that also carries an integer code, reported through getCode; only the
 * (msg, code) constructor sets it, and the other constructors leave it at 0.
 */
package fr.pcsoft.wdjava.core.exception;

public class CodedException extends BaseException
{
   private int code = 0;
   
   public CodedException()
   {
      super("");
   }
   
   public CodedException(String msg)
   {
      super(msg);
   }

   public CodedException(String msg, int code)
   {
      super(msg);
      this.code = code;
   }
   
   public CodedException(String msg, String detail)
   {
      super(msg, detail);
   }
   

   @Override
   public int getCode()
   {
      return code;
   }
   
}
