package unnamed;

public interface TaskCallback {
    void stopCurrentTask();
}
