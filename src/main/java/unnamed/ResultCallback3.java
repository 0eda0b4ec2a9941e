package unnamed;

/**
 * Callback that receives a Result when an operation completes.
 */
public interface ResultCallback3 {
  void onResult(Result result);
}
