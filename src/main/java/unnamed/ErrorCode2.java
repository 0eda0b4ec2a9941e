package unnamed;

/**
 * An error code received from a remote call; codes are compared by value.
 */
public final class ErrorCode2 {
    public final int code;

    public ErrorCode2(int code) {
        this.code = code;
    }

    public static ErrorCode2 fromCode(int code) throws InvalidErrorCodeException {
        return new ErrorCode2(code);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ErrorCode2 && ((ErrorCode2) other).code == this.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}
