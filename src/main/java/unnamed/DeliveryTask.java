/*
 * Runs on the delivery thread and delivers a response, marks the request done, then runs an
 * optional completion.
 */
package unnamed;

/** Delivers a parsed response to its request on the delivery thread, then runs the follow-up. */
public final class DeliveryTask implements Runnable {
    public final QueuedRequest request;
    public final ParsedResponse response;
    public final CompletionTask completion;
    public final int kind;

    public DeliveryTask(QueuedRequest request, ParsedResponse response, CompletionTask completion, int kind) {
        this.request = request;
        this.response = response;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.deliverResponse(response);
        // Marked after delivery, so "done" follows the callback.
        request.addMarker("done");
        // Null means there is no follow-up.
        if (completion != null) completion.run();
    }
}
