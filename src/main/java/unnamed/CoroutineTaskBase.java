package unnamed;

/** A task that a coroutine dispatcher runs. */
public abstract class CoroutineTaskBase implements Runnable {
}
