package unnamed;

/** A small map kept in insertion order. */
public class LinearMap extends java.util.LinkedHashMap<Object, Object> {
}
