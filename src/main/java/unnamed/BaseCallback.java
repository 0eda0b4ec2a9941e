/*
 * Declares the three outcome hooks that subclasses implement; type and state are plain public
 * fields set by the users.
 */
package unnamed;

/**
 * A callback of a given type and state that receives a status, a result or a failure.
 */
public abstract class BaseCallback {
    public int type;
    public int state;

    public abstract void onStatus(int status);

    public abstract void onResult(String result);

    public abstract void onFailure(String message);
}
