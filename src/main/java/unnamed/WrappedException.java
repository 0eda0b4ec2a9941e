package unnamed;

/**
 * Both constructors defer to BaseWrappedException. The forms with an argument record a cause.
 */
public class WrappedException extends BaseWrappedException
{
   public WrappedException()
   {
      super();
   }

   public WrappedException(Throwable cause)
   {
      super(cause);
   }

   public WrappedException(Throwable cause, String message)
   {
      super(cause, message);
   }
}
