/*
 * Implements Observer and adds no members or behavior of its own.
 */
package unnamed;

public final class EmptyObserver implements Observer {
}
