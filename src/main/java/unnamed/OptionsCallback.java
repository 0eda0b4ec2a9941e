package unnamed;

/** Told the outcome of DataService.startSearchWithOptions. */
public interface OptionsCallback {
}
