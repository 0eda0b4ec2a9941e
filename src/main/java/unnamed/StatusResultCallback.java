/*
 * Bridges a status callback to a task. When the status check passes, it reads the pending result,
 * converts it and completes taskSource with it; otherwise it fails taskSource with an exception
 * built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public final class StatusResultCallback implements StatusListener {
    public final PendingResultBase pendingResult;
    public final TaskSource taskSource;
    public final OutcomeConverter resultConverter;

    public StatusResultCallback(PendingResultBase pendingResult, TaskSource taskSource, OutcomeConverter resultConverter) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.resultConverter = resultConverter;
    }

    @Override
    public final void onResult(Status status) {
        if (status.b()) {
            long timeout = 0;
            ApiResult result = this.pendingResult.await(timeout, TimeUnit.MILLISECONDS);
            Object converted = this.resultConverter.convert(result);
            this.taskSource.complete(converted);
        } else {
            this.taskSource.fail(StatusErrors.toException(status));
        }
    }
}
