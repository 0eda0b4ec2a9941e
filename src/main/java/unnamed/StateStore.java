package unnamed;

public interface StateStore {
    Transformer2 getData();

    Object load(FoldOperation operation, SuspendStep call);
}
