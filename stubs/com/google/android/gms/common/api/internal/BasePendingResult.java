// Stand-in for Google Play services' BasePendingResult: a call's result that is set once, awaited
// with a timeout (status 15 when it runs out) or handed to a callback. Only called members.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.PendingResultBase;
import unnamed.ResultHandler;

public abstract class BasePendingResult extends PendingResultBase {
    public final ApiClient client;
    private final CountDownLatch ready = new CountDownLatch(1);
    private ApiResult result;
    private ResultHandler callback;

    public BasePendingResult(ApiClient client) {
        this.client = client;
    }

    public abstract ApiResult createFailedResult(Status status);

    public final void setResult(ApiResult result) {
        ResultHandler handler;
        synchronized (this) {
            if (this.result != null) {
                return;
            }
            this.result = result;
            handler = callback;
            ready.countDown();
        }
        if (handler != null) {
            handler.onResult(result);
        }
    }

    @Override
    public final ApiResult await(long time, TimeUnit unit) {
        try {
            if (!ready.await(time, unit)) {
                setResult(createFailedResult(new Status(15, "Timed out", null, null)));
            }
        } catch (InterruptedException e) {
            setResult(createFailedResult(new Status(14, "Interrupted", null, null)));
        }
        synchronized (this) {
            return result;
        }
    }

    @Override
    public final void setResultCallback(ResultHandler handler) {
        ApiResult done;
        synchronized (this) {
            done = result;
            if (done == null) {
                callback = handler;
            }
        }
        if (done != null) {
            handler.onResult(done);
        }
    }
}
