package unnamed;

/** Told once an activity's context is available. */
public interface ResultCallback5 {
    void onResult(ContextSource source);
}
