/*
 * Ordinals differ from the wire values: REFUSED_STREAM is ordinal 4 but carries 7.
 */
package unnamed;

/**
 * Stream error codes, with their wire values.
 */
public enum ErrorCode {
    NO_ERROR(0), PROTOCOL_ERROR(1), INTERNAL_ERROR(2), FLOW_CONTROL_ERROR(3), REFUSED_STREAM(7), CANCEL(8);

    public final int httpCode;

    ErrorCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
