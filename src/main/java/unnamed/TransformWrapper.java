/*
 * Forwards transform unchanged to downstream and returns its result; kind is stored but transform
 * never reads it.
 */
package unnamed;

/** Hands each value on to the downstream transformer. */
public final class TransformWrapper implements Transformer {
    public final Transformer downstream;
    public final int kind;

    public TransformWrapper(Transformer downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value, Continuation continuation) {
        return downstream.transform(value, continuation);
    }
}
