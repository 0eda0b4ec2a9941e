package unnamed;

/** A handle on a Java class. */
public final class ClassHandle {
    public final Class jClass;

    public ClassHandle(Class jClass) {
        this.jClass = jClass;
    }
}
