package unnamed;

/** Receives the output of an activity-result contract. */
public interface n7 {
    void e(Object result);
}
