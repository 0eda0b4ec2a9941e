package unnamed;

import java.util.logging.Level;

/**
 * Drains queued messages on one thread and stops after a second passes with no message.
 */
public final class TaskLoop implements Runnable {

  public final EventBus owner;
  public final PendingMessageQueue queue;
  public volatile boolean running;

  public TaskLoop(EventBus owner) {
    this.owner = owner;
    this.queue = new PendingMessageQueue(17, false);
  }

  @Override
  public void run() {
    try {
      for (; ; ) {
        PooledMessage m;
        synchronized (queue) {
          // Wait up to a second if the queue is empty.
          if (queue.head == null) {
            queue.wait(1000);
          }

          // Get a message if there is one.
          m = queue.poll();
        }

        // Check if we finished the wait without finding a message.
        if (m == null) {
          // Lock on 'this' to protect 'running' and 'queue.poll()'.
          synchronized (this) {
            // Check once more before stopping the loop.
            m = queue.poll();
            if (m == null) {
              // Cleared under the lock on this, only after a second poll also found nothing.
              running = false;
              return;
            }
          }
        }

        owner.invokeSubscriber(m);
      }
    } catch (InterruptedException e) {
      owner
          .logger
          .log(
              Level.WARNING,
              Thread.currentThread().getName() + " was interruppted",
              e);
    } finally {
      // Reset on every exit, including interruption and exceptions thrown by subscribers.
      running = false;
    }
  }
}
