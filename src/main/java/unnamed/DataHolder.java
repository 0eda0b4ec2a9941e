/*
 * Untyped fields for a request's resource path and product.
 */
package unnamed;

/**
 * Loose bag of request data; fields stay null until set.
 */
public class DataHolder {
    public Object resourcePath;
    public Object product;
}
