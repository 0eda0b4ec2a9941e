/*
 * Subtype of ApiIOException that can be created with or without a message.
 */
package unnamed;

public class AppException extends ApiIOException
{
   public AppException(String message)
   {
      super(message);
   }

   public AppException()
   {
   }
}
