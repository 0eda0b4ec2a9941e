package unnamed;

/**
 * A result with its status code.
 */
public class ResultBase {
    public final int code;

    public ResultBase(int code) {
        this.code = code;
    }
}
