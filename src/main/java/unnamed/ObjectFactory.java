/*
 * Declares one factory method, whose result the caller must cast.
 */
package unnamed;

public interface ObjectFactory {
    Object createNotifyHandler();
}
