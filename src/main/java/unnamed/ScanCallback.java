package unnamed;

/** Receives the scanner's decode result for its controller. */
public final class ScanCallback {
    public final Object controller;

    public ScanCallback(Object controller) {
        this.controller = controller;
    }
}
