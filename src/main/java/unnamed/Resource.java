package unnamed;

/** A loaded resource that goes back to its pool when recycled. */
public interface Resource {
    void recycle();
}
