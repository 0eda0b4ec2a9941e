/*
 * Runs the wrapped call and, on any throwable, runs it again until it succeeds, the retry budget
 * is spent, or the error is an ApiException whose message is in a fixed list of non-retryable
 * codes. Each retry marks the request as retried and decrements retriesLeft, so the budget carries
 * over between calls on the same instance.
 */
package unnamed;

public final class RetryingCall extends CallWrapper {
    /**
     * Zero or less means the next failure is rethrown without another attempt.
     */
    public int retriesLeft;

    public RetryingCall(CallWrapper spec, int maxRetries) {
        super(spec);
        this.retriesLeft = maxRetries;
    }

    @Override
    public final Object callWithRetry() {
        ApiCall orig = this.call;
        // current is never reassigned, so every attempt executes the same call object.
        ApiCall current = orig;

        while (true) {
            try {
                Object result = current.execute();
                return result;
            } catch (Throwable error) {
                // These failures will not succeed on retry
                if (error instanceof ApiException) {
                    ApiException d = (ApiException)error;
                    String errMsg = d.getMessage();
                    if ("UnsignedInterfaceDisabled".equals(errMsg)
                        || "SignatureExpired".equals(errMsg)
                        || "InvalidSignature".equals(errMsg)
                        || "InvalidAccount".equals(errMsg)
                        || "AccountNotExists".equals(errMsg)
                        || "InvalidDuration".equals(errMsg)
                        || "InvalidHost".equals(errMsg)) {
                        throw error;
                    }
                }

                // With maxRetries 2 the call runs at most three times: two failures use up the
                // budget and the third is rethrown.
                if (this.retriesLeft <= 0) {
                    throw error;
                }

                current.request().retried = true;
                this.retriesLeft--;
            }
        }
    }
}
