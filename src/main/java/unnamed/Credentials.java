/*
 * Holds a key id and a secret key, untyped, both null until set.
 */
package unnamed;

public class Credentials {
    public Object accessKeyId;
    public Object secretKey;
}
