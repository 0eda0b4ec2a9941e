package unnamed;

public interface Transformer {
    Object transform(Object value, Resumable continuation);
}
