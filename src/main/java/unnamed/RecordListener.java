package unnamed;

/** Told of the records a DataService reports. */
public interface RecordListener {
}
