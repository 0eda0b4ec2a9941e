/*
 * A single-method contract that maps an int, a byte array and an int to a byte array.
 */
package unnamed;

public interface ByteTransform {

    byte[] transform(int arg1, byte[] arg2, int arg3);
}
