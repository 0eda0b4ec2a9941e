package unnamed;

/** Run after a response was delivered. */
public interface CompletionTask extends Runnable {
}
