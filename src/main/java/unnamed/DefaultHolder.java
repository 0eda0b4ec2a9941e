package unnamed;

/** The shared default object that SharedInstanceProvider hands out; it has no state of its own. */
public final class DefaultHolder {
}
