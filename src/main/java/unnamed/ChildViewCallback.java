package unnamed;

public interface ChildViewCallback {
    void removeChildAt(int index);
}
