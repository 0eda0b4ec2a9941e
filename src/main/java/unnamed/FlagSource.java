/*
 * getValue returns Object, so callers must cast it to the flag's expected type.
 */
package unnamed;

/** Reads the current value of one flag. */
public interface FlagSource {
    Object getValue();
}
