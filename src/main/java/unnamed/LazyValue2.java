package unnamed;

/** Holds a value that was made before it, handed out as it is. */
public final class LazyValue2 {
    public final Object value;

    public LazyValue2(Object value) {
        this.value = value;
    }
}
