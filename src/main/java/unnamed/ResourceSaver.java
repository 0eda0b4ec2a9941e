package unnamed;

/** Writes a resource to a disk-cache file. */
public interface ResourceSaver {
    boolean saveToDisk(Object data, java.io.File file, EncodeOptions options);

    void onRemoved(CompletedTask task);
}
