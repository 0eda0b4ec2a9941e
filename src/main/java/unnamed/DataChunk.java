package unnamed;

/** A block of data sent to or fetched from a DataService. */
public final class DataChunk {
}
