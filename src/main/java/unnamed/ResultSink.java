package unnamed;

public interface ResultSink {
    void onPermissionsResult(Object result);
}
