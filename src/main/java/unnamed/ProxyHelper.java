/*
 * Static-only helper. For each status exactly one of complete or fail is called on the task
 * source, chosen by status.b().
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** Completes a task from a status: with the result on success, else with the status' exception. */
public final class ProxyHelper {
    private ProxyHelper() {
    }

    public static void deliverResult(Status status, Object result, TaskSource task) {
        if (status.b()) {
            task.complete(result);
        } else {
            task.fail(StatusErrors.toException(status));
        }
    }
}
