package unnamed;

/**
 * Where a ResultProvider's values come from (for a message: its parser).
 */
public interface Source {
}
