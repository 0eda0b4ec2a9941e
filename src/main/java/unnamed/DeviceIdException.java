/*
 * Checked exception that carries only a message.
 */
package unnamed;

public final class DeviceIdException extends Exception {
    public DeviceIdException(String str) {
        super(str);
    }
}
