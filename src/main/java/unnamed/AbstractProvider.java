/*
 * An empty abstract base; it declares no members.
 */
package unnamed;

public abstract class AbstractProvider {
}
