package unnamed;

public interface Closer {
    void onCleared();
}
