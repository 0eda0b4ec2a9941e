/*
 * A singly linked node whose next link is null until set.
 */
package unnamed;

public class QueueNode {
    public QueueNode next;
}
