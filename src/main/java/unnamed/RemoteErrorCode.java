/*
 * Wraps an int error code with value equality, a hash equal to the code and a toString that gives
 * its decimal digits, so two instances with code 7 are equal and both print "7". fromCode makes a
 * new instance for every int.
 */
package unnamed;

/**
 * An error code received from a remote call; codes are compared by value.
 */
public final class RemoteErrorCode {
    public final int code;

    public RemoteErrorCode(int code) {
        this.code = code;
    }

    public static RemoteErrorCode fromCode(int code) throws InvalidErrorCodeException {
        return new RemoteErrorCode(code);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RemoteErrorCode && ((RemoteErrorCode) other).code == this.code;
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
