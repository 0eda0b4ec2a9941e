package unnamed;

/** Marks a search id answered by s.py/s3 (PSOUDataManager.sidResults). */
public class SidResult {
}
