/*
 * Declares the two view set-up steps an activity hands off; implementations supply both.
 */
package unnamed;

/** The part of an activity that sets up its views: prepared first, then started. */
public interface ActivityDelegate {
    void prepare();

    void start();
}
