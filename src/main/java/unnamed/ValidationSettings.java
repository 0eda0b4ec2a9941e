/*
 * Holds a single switch, starting at Answer.NO, for callers to set.
 */
package unnamed;

/** Whether responses are checked against what was asked for. */
public final class ValidationSettings {
    public Answer enabled = Answer.NO;
}
