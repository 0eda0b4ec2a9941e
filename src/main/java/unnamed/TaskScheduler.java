/*
 * Schedules a WrapperDispatcher and returns its ScheduledFuture for cancelling or waiting.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
    ScheduledFuture schedule(WrapperDispatcher wrapperDispatcher);
}
