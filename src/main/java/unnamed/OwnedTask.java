/*
 * Declares one stop call that the task's owner can use.
 */
package unnamed;

/** A task its owner can stop. */
public interface OwnedTask {
    void stop();
}
