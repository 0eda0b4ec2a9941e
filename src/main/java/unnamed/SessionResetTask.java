/*
 * A Runnable with two jobs chosen by mode. Mode 0 stores a session timeout duration in settings
 * and logs it. Any other mode resets analytics data through the owner's AppContext. That reset
 * clears owner state, the session manager and its timing, many settings fields and the task
 * runner, then records on the owner whether the app counts as a fresh install. The timestamp is
 * written to settings in both paths.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionResetTask implements Runnable {

    public final int mode;
    public final long timestamp;
    public final AnalyticsContext owner;

    /**
     * Only mode 1 skips the null check on owner. Every other mode, including 0, fails fast with a
     * NullPointerException when owner is null.
     */
    public SessionResetTask(AnalyticsContext owner, long timestamp, int mode) {
        this.mode = mode;
        switch(mode) {
            case 1: {
                this.timestamp = timestamp;
                this.owner = owner;
                return;
            }
            default: {
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
            }
        }
    }

    @Override
    public final void run() {

        int mode = this.mode;
        long timestamp = this.timestamp;
        AnalyticsContext owner = this.owner;
        switch(mode) {
            case 0: {

                AppContext appContext = (AppContext)owner.b;

                AppSettings settings = appContext.p;
                AppContext.j(settings);
                settings.w.b(timestamp);

                LogHolder logs = appContext.q;
                AppContext.l(logs);
                logs.y.logWithArg(timestamp, "Session timeout duration set");
                return;
            }
            default: {

                owner.t();
                owner.u();

                AppContext appContext = (AppContext)owner.b;
                LogHolder logs = appContext.q;
                AppContext.l(logs);
                logs.y.log("Resetting analytics data (FE)");

                SessionManager sessionManager = appContext.s;
                AppContext.k(sessionManager);
                sessionManager.t();

                AnalyticsSessionState state = sessionManager.r;
                state.c.c();

                AppContext appContext2 = (AppContext)state.d.b;
                // Calling getClass() here only forces a NullPointerException if v is null.
                appContext2.v.getClass();

                // A single clock read is shared so that a and b start equal.
                state.b = SystemClock.elapsedRealtime();
                state.a = state.b;

                appContext.p().y();
                // Computed once, then reused for settings.B and owner.D below.
                boolean freshInstall = !appContext.f();

                AppSettings settings = appContext.p;
                AppContext.j(settings);
                settings.r.b(timestamp);

                AppContext appContext3 = (AppContext)settings.b;
                AppSettings settings2 = appContext3.p;
                AppContext.j(settings2);
                // The value is read through appContext3's settings but cleared on settings, and H
                // is cleared only when it is non-empty.
                if(!TextUtils.isEmpty(settings2.H.o())) {
                    settings.H.p(null);
                }

                settings.B.b(0L);
                settings.C.b(0L);

                // settings.B receives freshInstall only when d_2.H() is false.
                if(!appContext3.d_2.H()) {
                    settings.B(freshInstall);
                }

                settings.I.p(null);
                settings.J.b(0L);
                settings.K.M(null);

                TaskRunner taskRunner = appContext.n();
                taskRunner.t();
                taskRunner.u();

                // The J(false) result is taken before F() runs, then carried into the queued
                // DeferredTask.
                RequestResult requestResult = taskRunner.J(false);
                taskRunner.F();

                AppContext appContext4 = (AppContext)taskRunner.b;
                appContext4.m().x();
                taskRunner.H(new DeferredTask(taskRunner, requestResult, 0));

                AppContext.k(sessionManager);
                sessionManager.q.o();

                owner.D = freshInstall;

                appContext.n().x(new AtomicReference<>());
            }
        }
    }
}
