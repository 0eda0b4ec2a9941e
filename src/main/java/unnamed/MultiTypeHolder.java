/*
 * One class stands in for many callback, listener and provider interfaces. Each method casts the
 * stored target to the class that callback needs, so a holder must be paired with a matching
 * target or the cast throws ClassCastException. The type field selects behaviour only in toString,
 * accept, get and the one-argument constructor. Type 8 holds an EnumMap from ConsentType to
 * ConsentSource that setStatus and setStatusFromCode fill and toString encodes. The other methods
 * drive refresh state, a crop view, a pager, latch countdowns, deferred deep links, log-level
 * routing, ranked endpoint updates, binder calls and a content-provider read.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.auth.AccountChangeEventsRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder implements LifecycleListener, ViewCallback, RemoteCall, ServerRankListener, ResultCallback, CompletionListener, SuccessListener, FailureListener, CancelListener, DeepLinkCallback, ValueProvider, EventLogger {
    public final int type;

    public final Object target;

    /**
     * Stores type and target exactly as passed.
     */
    public MultiTypeHolder(final int type, final Object ignored, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onFailure(final Throwable throwable) {
        // Clears the controller's refreshing flag, the same step onSuccess takes, so either
        // outcome ends the refreshing state.
        final RefreshController controller = (RefreshController) target;
        controller.refreshing.set(false);
    }

    @Override
    public void onSuccess(final Object o) {
        final String s = (String) o;
        final RefreshController controller = (RefreshController) target;
        controller.refreshing.set(false);
        // Removing pending 101 messages before sending one leaves a single 101 queued from this
        // path, even when successes arrive back to back.
        final Handler handler = controller.handler;
        handler.removeMessages(101);
        handler.sendEmptyMessage(101);
    }

    @Override
    public void onStop() {
        final CropActivity activity = (CropActivity) target;
        activity.cropView.stopAnimations();
    }

    @Override
    public String toString() {
        final String s;
        // Type 8 encodes as "1" followed by one code per ConsentType in enum declaration order,
        // substituting UNSET for missing keys. With constants A and B, where only A is mapped to
        // API, the result is "1" + API.code + UNSET.code. Every other type uses Object.toString.
        switch (type) {
            default:
                s = super.toString();
                break;
            case 8:
                final StringBuilder builder = new StringBuilder("1");
                for (final ConsentType key : ConsentType.values()) {
                    ConsentSource value = ((EnumMap<ConsentType, ConsentSource>) target).get(key);
                    if (value == null) {
                        value = ConsentSource.UNSET;
                    }
                    builder.append(value.code);
                }
                s = builder.toString();
                break;
        }
        return s;
    }

    /**
     * Same fields as the three-argument constructor, but with target first.
     */
    public MultiTypeHolder(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onUpdate(final float value) {
        final CropActivity activity = (CropActivity) target;
        // The incoming value is scaled down by 42 before rotating: 84 becomes rotateBy(2.0f), and
        // negative values rotate the other way.
        activity.cropView.rotateBy(value / 42.0f);
    }

    @Override
    public void onViewAttached(final View view) {
        final PagerView pagerView = (PagerView) view;
        final PagerController controller = (PagerController) target;
        // The item index comes from the attached view, but the move is applied to
        // controller.pager. The index is passed on unchanged, so item 0 yields -1.
        final int n = pagerView.getCurrentItem() - 1;
        final PagerView vp = controller.pager;
        // Moves with smooth scrolling, but only while user input is enabled; otherwise the call
        // changes nothing.
        if (vp.userInputEnabled) {
            vp.setCurrentItem(n, true);
        }
    }

    /**
     * Statuses 200, 204 and 304 go on to the body; any other status logs a warning with the status
     * and exception, then stops. A non-null exception logs the same warning. After that, the flow
     * parses the JSON, checks that the link resolves to an activity, logs a campaign event,
     * persists the link, and finally broadcasts.
     */
    @Override
    public void onDeepLinkResponse(int statusCode, Throwable exception, byte[] responseBytes) {
        AppContext appContext = (AppContext) target;
        LogHolder logHolder = appContext.log;
        if (statusCode != 200 && statusCode != 204) {
            if (statusCode != 304) {
                AppContext.checkInitialized(logHolder);
                logHolder.warning.logWithTwoArgs("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(statusCode), exception);
                return;
            }
            statusCode = 304;
        }
        if (exception != null) {
            AppContext.checkInitialized(logHolder);
            logHolder.warning.logWithTwoArgs("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(statusCode), exception);
        } else {
            AppSettings appSettings = appContext.settings;
            AppContext.checkCreated(appSettings);
            // Set as soon as a response arrives without an exception, before the body is checked,
            // so an empty, unparsable or unresolvable link still counts as retrieved.
            appSettings.deepLinkRetrieved.set(true);
            if (responseBytes == null || responseBytes.length == 0) {
                AppContext.checkInitialized(logHolder);
                logHolder.verbose.log("Deferred Deep Link response empty.");
            } else {
                String response = new String(responseBytes);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns "" for missing keys, so an absent deeplink takes the empty
                    // branch instead of failing.
                    String deeplink = jsonObject.optString("deeplink", "");
                    if (TextUtils.isEmpty(deeplink)) {
                        AppContext.checkInitialized(logHolder);
                        logHolder.verbose.log("Deferred Deep Link is empty.");
                    } else {
                        String gclid = jsonObject.optString("gclid", "");
                        String gbraid = jsonObject.optString("gbraid", "");
                        String gadSource = jsonObject.optString("gad_source", "");
                        // A missing timestamp defaults to 0.0.
                        double d = jsonObject.optDouble("timestamp", 0.0d);
                        Bundle bundle = new Bundle();
                        AppComponent component = appContext.component;
                        AppContext.checkCreated(component);
                        AppContext appContext2 = ((AppContext) component.app);
                        boolean isEmpty = TextUtils.isEmpty(deeplink);
                        boolean z = false;
                        // The link passes validation only when an ACTION_VIEW intent for its URI
                        // resolves to at least one activity.
                        if (!isEmpty) {
                            Context context = appContext2.context;
                            Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse(deeplink));
                            PackageManager packageManager = context.getPackageManager();
                            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(data, 0);
                            if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                                z = true;
                            }
                        }
                        if (!z) {
                            AppContext.checkInitialized(logHolder);
                            logHolder.warning.logWithThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deeplink);
                        } else {
                            // gbraid and gad_source are added only when non-empty. gclid is always
                            // added, even as "", and _cis marks the event as coming from this
                            // flow.
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid);
                            }
                            if (!TextUtils.isEmpty(gadSource)) {
                                bundle.putString("gad_source", gadSource);
                            }
                            bundle.putString("gclid", gclid);
                            bundle.putString("_cis", "ddp");
                            appContext.analytics.logInternalEvent("auto", "_cmp", bundle);
                            if (!TextUtils.isEmpty(deeplink)) {
                                Context context2 = appContext2.context;
                                try {
                                    SharedPreferences.Editor edit = context2.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                                    edit.putString("deeplink", deeplink);
                                    // Stores the raw IEEE bits of the double in a long, so readers
                                    // must decode it with Double.longBitsToDouble; 1.5, for
                                    // example, is stored as 0x3FF8000000000000.
                                    edit.putLong("timestamp", Double.doubleToRawLongBits(d));
                                    // A failed commit returns before the broadcast, so the action
                                    // is sent only once the link is saved.
                                    if (!edit.commit()) {
                                        return;
                                    }
                                } catch (RuntimeException e) {
                                    LogHolder persistLog = ((AppContext) component.app).log;
                                    AppContext.checkInitialized(persistLog);
                                    persistLog.error.logWithArg(e, "Failed to persist Deferred Deep Link. exception");

                                    return;
                                }
                                Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                                // From API 34 the broadcast carries options built by
                                // BroadcastHelper; older versions use the plain sendBroadcast.
                                if (Build.VERSION.SDK_INT >= 34) {
                                    BroadcastHelper.sendBroadcast(context2, intent, BroadcastHelper.prepareOptions(BroadcastOptions.makeBasic()).toBundle());
                                } else {
                                    context2.sendBroadcast(intent);
                                }
                            }
                        }
                    }
                } catch (JSONException e2) {
                    AppContext.checkInitialized(logHolder);
                    logHolder.error.logWithArg(e2, "Failed to parse the Deferred Deep Link response. exception");
                }
            }
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle extras) {
        // TextUtils.isEmpty treats null as empty, so a null or "" origin takes the error branch
        // and the event is dropped, logged with its name only if the service has an app.
        boolean isEmpty = TextUtils.isEmpty(origin);
        EventService service = (EventService) target;
        if (isEmpty) {
            AppContext appContext = service.app;
            if (appContext != null) {
                LogHolder logHolder = appContext.log;
                AppContext.checkInitialized(logHolder);
                logHolder.error.logWithArg(name, "AppId not known when logging event");
            }
        } else service.getScheduler().post(new MultiTypeRunnable(this, origin, name, extras, 12));
    }

    @Override
    public void onStart() {
        final CropActivity activity = (CropActivity) target;
        activity.cropView.setImageToWrapCropBounds(true);
    }

    @Override
    public void onError(Exception e) {
        // In this and the other latch callbacks, a type-other-than-8 holder built with one
        // argument owns a CountDownLatch(1). The first countdown releases all waiters, and later
        // countdowns on a zero latch have no effect.
        CountDownLatch countDownLatch = (CountDownLatch) target;
        countDownLatch.countDown();
    }

    public void logMessage(int level, String message, List messageArgs, boolean firebaseOnly, boolean ga) {
        AppContext appContext = (AppContext) ((LoggerBridge) target).app;
        LogWriter writer = null;
        // Levels map as 1 verbose, 2 error family, 3 debug, 4 info and 5 warning family; any other
        // level, including 0 or 6, falls to debug. In both families, firebaseOnly picks the
        // service writer, otherwise ga false picks the internal writer, and ga true picks the
        // plain one.
        switch (level - 1) {
            case 0:
                LogHolder logHolder2 = appContext.log;
                AppContext.checkInitialized(logHolder2);
                writer = logHolder2.verbose;
                break;
            case 1:
                if (firebaseOnly) {
                    LogHolder logHolder3 = appContext.log;
                    AppContext.checkInitialized(logHolder3);
                    writer = logHolder3.serviceError;
                } else if (!ga) {
                    LogHolder logHolder4 = appContext.log;
                    AppContext.checkInitialized(logHolder4);
                    writer = logHolder4.internalError;
                } else {
                    LogHolder logHolder5 = appContext.log;
                    AppContext.checkInitialized(logHolder5);
                    writer = logHolder5.error;
                }
                break;
            case 2:
            default:
                LogHolder logHolder6 = appContext.log;
                AppContext.checkInitialized(logHolder6);
                writer = logHolder6.debug;
                break;
            case 3:
                LogHolder logHolder7 = appContext.log;
                AppContext.checkInitialized(logHolder7);
                writer = logHolder7.info;
                break;
            case 4:
                if (firebaseOnly) {
                    LogHolder logHolder8 = appContext.log;
                    AppContext.checkInitialized(logHolder8);
                    writer = logHolder8.serviceWarning;
                } else if (!ga) {
                    LogHolder logHolder9 = appContext.log;
                    AppContext.checkInitialized(logHolder9);
                    writer = logHolder9.internalWarning;
                } else {
                    LogHolder logHolder10 = appContext.log;
                    AppContext.checkInitialized(logHolder10);
                    writer = logHolder10.warning;
                }
                break;
        }
        // The argument count picks the writer call: one argument is passed before the message, two
        // or three go to the matching methods, and zero or more than three log the message alone,
        // dropping any arguments. For example, level 5 with ga true and two arguments calls
        // warning.logWithTwoArgs.
        int size = messageArgs.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    writer.log(message);
                } else {
                    writer.logWithThreeArgs(message, messageArgs.get(0), messageArgs.get(1), messageArgs.get(2));
                }
            } else {
                writer.logWithTwoArgs(message, messageArgs.get(0), messageArgs.get(1));
            }
        } else {
            writer.logWithArg(messageArgs.get(0), message);
        }
    }

    @Override
    public void onServerFetchCompleteWithIpv6sRanked(String[] ipv6s, int[] ports) {
        ParamHolder param = ((RequestInfo) ((ServiceCallHolder) target).payload).params;
        // Holding the params monitor makes the check and the swap one step against other code that
        // locks the same object.
        synchronized (param) {
            String[] prevIpv6s = param.ipv6s;
            int[] prevPorts = param.ports;
            // A ranked list is accepted only if it has the same count as the current one and every
            // ipv6 and port pair is already among the current endpoints. A current list of two
            // with a ranked list of three aborts here, leaving the old list unchanged.
            if (prevIpv6s.length != ipv6s.length) {
                Log2.log("abort rank server ip count changed, current ipv6s: " + Arrays.toString(prevIpv6s) + ", sorted ipv6s: " + Arrays.toString(ipv6s));
                return;
            }
            for (int i = 0; i != ipv6s.length; i++) {
                String ipv6 = ipv6s[i];
                // A null ports array counts as -1 for every entry. A non-null one must be at least
                // as long as ipv6s, or the indexing throws.
                int port = ports == null ? -1 : ports[i];
                if (!ParamHolder.containsEndpoint(port, ipv6, prevPorts, prevIpv6s)) {
                    Log2.log("abort rank server ip as changed, current ipv6s: " + Arrays.toString(prevIpv6s) + ", ports: " + Arrays.toString(prevPorts) + ", sorted ipv6s: " + Arrays.toString(ipv6s) + ", ports: " + Arrays.toString(ports));
                    return;
                }
            }
            Log2.log("update ranked server ipv6s: " + Arrays.toString(ipv6s) + ", ports: " + Arrays.toString(ports));
            // The arrays are replaced, and nextIndex and failCount reset to 0, only when
            // Codec.sameEndpoints reports a difference; an identical ranking leaves all four
            // fields as they were.
            boolean changed = !Codec.sameEndpoints(param.ipv6s, param.ports, ipv6s, ports);
            if (changed) {
                param.ipv6s = ipv6s;
                param.ports = ports;
            }
            if (changed) {
                param.nextIndex = 0;
                param.failCount = 0;
            }
        }
    }

    public Flag newTask(String name, boolean mainThread) {
        // The target must be an AdContext; the name and thread choice are passed through
        // unchanged.
        return new Flag(name, (AdContext) target, mainThread);
    }

    @Override
    public void release(Object value) {
        CountDownLatch countDownLatch = (CountDownLatch) target;
        countDownLatch.countDown();
    }

    /**
     * type selects which binder call is made, and each case casts api, completer and target to the
     * classes it needs. Any checked exception from the transaction, such as RemoteException, is
     * rethrown unwrapped through sneakyThrow even though accept declares none.
     */
    @Override
    public void accept(Object api, Object completer) {
        try {
            switch (type) {
                default: {
                    // Default case: writes the callback binder, then the
                    // AccountChangeEventsRequest, into the service's parcel and sends transaction
                    // 4; the result comes back through the callback.
                    AccountChangeEventsRequest request = (AccountChangeEventsRequest) target;
                    ServiceClient client = (AccountClient) api;
                    TaskCompleter completion = (TaskCompleter) completer;
                    AccountCallback callback = new AccountCallback(completion);
                    BaseBinderProxy service = (AccountService) client.getService();
                    Parcel parcel = service.obtainParcel();
                    ParcelCompat.writeBinder(parcel, callback);
                    ParcelCompat.writeParcelable(parcel, request);
                    service.transact(4, parcel);
                    return;
                }
                case 6: {
                    ServiceClient client = (RequestClient) api;
                    TaskCompleter completion = (TaskCompleter) completer;
                    BinderProxy service = (RequestService) client.getService();
                    ServiceRequest request = (ServiceRequest) target;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(service.descriptor);
                    // A presence marker of 0 stands for a null request; 1 is followed by the
                    // request's own fields, so the reader must check the marker before reading.
                    if (request == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        request.writeToParcel(parcel, 0);
                    }
                    try {
                        // one-way call, no reply parcel
                        service.remote.transact(1, parcel, null, 1);
                    } finally {
                        // The parcel is recycled in finally, so it returns to the pool even if
                        // transact throws.
                        parcel.recycle();
                    }
                    // The task completes with null as soon as the one-way send returns, not when
                    // the remote side finishes, because no reply parcel exists.
                    completion.setResult(null);
                    return;
                }
                case 10: {
                    TaskCompleter completion = (TaskCompleter) completer;
                    CredentialRequest request = (CredentialRequest) target;
                    ServiceClient client = (IdentityCredentialClient) api;
                    CredentialCallback callback = new CredentialCallback(1, completion);
                    IdentityCredentialService service = (IdentityCredentialService) client.getService();
                    client.getContext();
                    // Type 10 writes the callback, the CredentialRequest and a fresh CallMetadata,
                    // in that order, after the interface token, then sends transaction 6.
                    CallMetadata metadata = Checks.newCallMetadata();
                    IdentityCredentialServiceProxy proxy = (IdentityCredentialServiceProxy) service;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                    ParcelWriter.writeBinder(parcel, callback);
                    ParcelWriter.writeParcelable(parcel, request);
                    ParcelWriter.writeParcelable(parcel, metadata);
                    proxy.transact(6, parcel);
                    return;
                }
                case 14: {
                    TaskCompleter completion = (TaskCompleter) completer;
                    ServiceClient client = (DataClient) api;
                    DataCallback callback = new DataCallback(completion);
                    BinderProxy service = (DataService) client.getService();
                    // Type 14 serializes the DataMessage to bytes, writes them after the callback
                    // binder, and sends transaction 31.
                    byte[] bytes = ((DataMessage) target).toByteArray();
                    Parcel parcel = service.obtainParcel();
                    ParcelUtils.writeBinder(parcel, callback);
                    parcel.writeByteArray(bytes);
                    service.transact(31, parcel);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Object get() {
        Object object;
        switch (type) {
            default: {
                // Default case: each call schedules a new ActionRunner around
                // TimeoutAction.INSTANCE, to run after 10000 ms (10 seconds), and returns a handle
                // that pairs the runner with its future.
                TimeoutScheduler scheduler = (TimeoutScheduler) ((ValueProvider) target).get();
                TimeoutAction action = TimeoutAction.INSTANCE;
                ActionRunner runner = new ActionRunner(action);
                ScheduledFuture future = scheduler.executor.schedule(runner, 10000L, TimeUnit.MILLISECONDS);
                object = new ScheduledHandle(runner, future);
                break;
            }
            case 16: {
                final Context context = (Context) ((ChatHttpRequest) target).context;
                OptionalValue optional;
                try {
                    // Type 16 returns a present value with the ApplicationInfo if the package is
                    // installed, and AbsentValue.INSTANCE when the lookup throws
                    // NameNotFoundException.
                    final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
                    optional = new PresentValue(Objects.requireNonNull(applicationInfo));
                } catch (PackageManager.NameNotFoundException ex) {
                    optional = AbsentValue.INSTANCE;
                }
                object = optional;
                break;
            }
            case 17:
                // Type 17 wraps the target list in a new ListSupplier on each call.
                object = new ListSupplier((ArrayList) target);
                break;
        }
        return object;
    }

    public MultiTypeHolder(final EnumMap current) {
        type = 8;
        // putAll copies the entries into a fresh EnumMap, so later setStatus calls on this holder
        // do not change the caller's map.
        target = new EnumMap<>(ConsentType.class);
        ((EnumMap) target).putAll(current);
    }

    public MultiTypeHolder(final int type) {
        this.type = type;
        // Type 8 starts with an empty consent map; every other type gets a CountDownLatch(1) for
        // the countdown callbacks.
        switch (type) {
            case 8:
                target = new EnumMap<>(ConsentType.class);
                return;
            default:
                target = new CountDownLatch(1);
                return;
        }
    }

    /**
     * The parameter named target shadows the field, so the map must be reached through
     * this.target.
     */
    public void setStatus(ConsentType source, ConsentSource target) {
        ((EnumMap<ConsentType, ConsentSource>) this.target).put(source, target); }

    @Override
    public void signal() {
        CountDownLatch countDownLatch = (CountDownLatch) target;
        countDownLatch.countDown();
    }

    public Object readMap() {
        ConfigContentSource source = (ConfigContentSource) target;
        // A null cursor means the query produced nothing, and an empty map is returned with no
        // cursor to close.
        Cursor cursor = source.resolver.query(source.uri, ConfigContentSource.PROJECTION, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        Map map;
        try {
            int count = cursor.getCount();
            // This return is inside the try block, so finally still closes the cursor.
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use a SmallArrayMap sized to the count. Larger results use a HashMap
            // with load factor 1.0, whose threshold is the capacity rounded up to a power of two;
            // 300 rows get capacity 512, so filling it never resizes.
            if (count <= 256) {
                map = new SmallArrayMap(count);
            } else {
                map = new HashMap(count, 1.0f);
            }
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value; with duplicate keys, the last row
                // wins.
                map.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return map;
    }

    public void setStatusFromCode(ConsentType source, int code) {
        ConsentSource status;
        // Codes map as -30 TCF, -20 API, -10 MANIFEST, 0 API and 30 INITIALIZATION; any other code
        // stores UNSET. Both -20 and 0 therefore record API.
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code != 30) {
                            status = ConsentSource.UNSET;
                        } else {
                            status = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        status = ConsentSource.API;
                    }
                } else {
                    status = ConsentSource.MANIFEST;
                }
            } else {
                status = ConsentSource.API;
            }
        } else {
            status = ConsentSource.TCF;
        }
        ((EnumMap<ConsentType, ConsentSource>) target).put(source, status); }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable propagate unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), though this method
        // never returns.
        throw (T) thrown;
    }
}
