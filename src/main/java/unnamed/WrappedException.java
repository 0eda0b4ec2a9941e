package unnamed;

/**
 * Both constructors defer to BaseWrappedException. Only the one-argument form records a cause.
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
}
