package unnamed;

public interface ResourceHandle {
    Object get();
}
