package unnamed;

/** Receives the result of a pending call. */
public interface ResultHandler {
    void onResult(ApiResult result);
}
