/*
 * Single callback that takes one result of any type.
 */
package unnamed;

/** Receives one result. */
public interface Sink {
    void onResult(Object result);
}
