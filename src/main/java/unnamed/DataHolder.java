package unnamed;

/**
 * Loose bag of request data; fields stay null until set.
 */
public class DataHolder {
    public Object resourcePath;
    public Object product;
    /** The region named in a signature's scope. */
    public Object region;
}
