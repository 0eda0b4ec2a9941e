package unnamed;

/**
 * Exposes value, which is set to 0 once when the class initializes.
 */
public abstract class Defaults3 {
    public static final int value;
    
    static
    {
        value = 0;
        System.currentTimeMillis();
    }
}
