package unnamed;

/** Receives the scanner's decode result for its controller. */
public final class ScanCallback {
    public final Object controller;

    public ScanCallback(Object controller) {
        this.controller = controller;
    }

    /** Where a decoded result goes (set by the scan screen); posted by BarcodeMessageHandler. */
    public java.util.function.Consumer<ResultHolder> resultListener;

    public void barcodeResult(ResultHolder result) {
        if (resultListener != null) resultListener.accept(result);
    }
}
