/*
 * Points at the one OwnedTask being run now, through a public mutable field.
 */
package unnamed;

/** Owns the tasks it runs. */
public class TaskOwner {
    public OwnedTask currentTask;

}
