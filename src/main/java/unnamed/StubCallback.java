package unnamed;

/**
 * BaseCallback that sets type 7 and state 1, ignores status and result, and throws
 * NullPointerException from onFailure.
 */
public class StubCallback extends BaseCallback {
    public StubCallback() {
        this.type = 7;
        this.state = 1;
    }

    @Override
    public final void onStatus(int status) {
    }

    @Override
    public final void onResult(String result) {
    }

    @Override
    public final void onFailure(String message) {
        throw null;
    }
}
