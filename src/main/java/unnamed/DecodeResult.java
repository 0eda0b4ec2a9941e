/*
 * Collects a decoded barcode's text, raw bytes, corner points and kind, plus an enum-keyed
 * metadata map.
 */
package unnamed;

/** A decoded barcode: text, raw bytes, points, kind and metadata. */
public final class DecodeResult {
    public final String text;
    public final byte[] rawBytes;
    public final PointMark[] points;
    public final BarcodeKind kind;
    /**
     * Starts empty; EnumMap iterates keys in their enum declaration order.
     */
    public final java.util.EnumMap<ResultMetaKey, Object> metadata = new java.util.EnumMap<>(ResultMetaKey.class);

    public DecodeResult(String text, byte[] rawBytes, PointMark[] points, BarcodeKind kind) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.kind = kind;
    }

    public void putAllMetadata(java.util.Map<ResultMetaKey, Object> values) {
        // Merges the given entries, and a key already present takes the new value.
        metadata.putAll(values);
    }
}
