package unnamed;

/** The progress part of a dialog's views. */
public final class ProgressViews {
}
