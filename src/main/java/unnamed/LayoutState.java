/*
 * Mutable holder for a layout state's config, scheduler, session, handlers, observer, three steps
 * and started/finished flags; it has no behaviour of its own.
 */
package unnamed;

import android.os.Handler;

public final class LayoutState {
    public static final int NO_FLAGS = 0;
    public StateConfig config;
    public StateScheduler scheduler;
    public StateSession session;
    public Handler handler;
    public ValueHolder holder;
    public boolean started;
    public boolean finished;
    public Handler mainHandler;
    public StateObserver observer;
    public StateStep firstStep;
    public StateStep secondStep;
    public StateStep thirdStep;
}
