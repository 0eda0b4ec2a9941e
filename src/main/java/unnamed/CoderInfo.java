package unnamed;

/** One coder of an archive folder: its method id and properties. */
public final class CoderInfo {
    public byte[] methodId;
    public byte[] properties;
}
