/*
 * Runs one UI or network step against a ChatStreamClient host, chosen by the action code given at
 * construction. Code 0 starts the SSE listener thread if needed, clears the item list, shows the
 * input lock and enqueues a card request with a DispatchAdapter as callback. Codes 1 and 2 refresh
 * the list or hide the content group. Codes 3 and 4 show and fade out an overlay held by the
 * host's ScrollAnimator. Code 5 polls item statuses on the calling thread. Any other code,
 * including the 6 that code 5 posts to the view, only refreshes the list.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vip.psou.pchat.R;

public final class ChatViewActionTask implements Runnable {
    public final int action;

    public final ChatStreamClient host;

    public ChatViewActionTask(ChatStreamClient host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        int item = this.action;
        ChatStreamClient host = this.host;
        switch (item) {
            case 0:
                host.getClass();
                // A new listener thread is started only when SseServer reports it is not running;
                // the list reset below happens in both cases.
                if (SseServer.isRunning) {
                    Logger4.of("PCHAT_SSE").info("服务器已经在运行中");
                } else {
                    (new Thread(new SseListenerTask(),
                            "PChatHttpSSEServer-Listener")).start();
                }
                Logger4.of("PCHAT_WEILAI").debug("ResetSlotListSequentially");
                host.listener.clearItems();
                host.listener.notifyDataSetChanged();
                host.scrolling = false;
                // Selection moves to the top only when the list view exists and still has rows
                // after the clear.
                if (host.messageList != null &&
                        host.listener.getCount() > 0)
                    host.messageList.setSelection(0);
                host.rootLayout = (RelativeLayout) host.anchorView.findViewById(R.id.rl_pchat_lockinput);
                host.rootLayout.setVisibility(View.VISIBLE);
                DispatchAdapter dispatchAdapter = new DispatchAdapter(host, 25);
                // This prebuilt request is sent when host.ready is true; otherwise it is replaced
                // by a POST to the API client's stream card URL.
                ChatHttpRequest request = SseServer.createCardRequest(host.pendingText);
                if (!host.ready) {
                    ChatApiClient clientSimulation = host.apiClient;
                    String text = host.pendingText;
                    clientSimulation.getClass();
                    MediaType contentType = MediaTypes.parse("application/json; charset=utf-8");
                    JSONObject json = new JSONObject();
                    try {
                        // The body wraps the pending text as {"story_card": text}. On a
                        // JSONException the error is reported and the step ends before anything is
                        // sent, with the input lock left visible.
                        json.put("story_card", text);
                        text = json.toString();
                        RequestBody requestBody = CommonUtils.createRequestBody(text, contentType);
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url(clientSimulation.streamCardUrl);
                        requestBuilder.method("POST", requestBody);
                        request = new ChatHttpRequest(requestBuilder);
                    } catch (JSONException e) {
                        Logger2.report(e);
                        return;
                    }
                }
                ChatHttpClient streamClient = host.streamClient;
                streamClient.getClass();
                request.getClass();
                (new HttpCall(streamClient, request)).enqueue(dispatchAdapter);
                return;
            case 1:
                host.listener.notifyDataSetChanged();
                return;
            case 2:
                host.contentGroup.setVisibility(View.GONE);
                return;
            case 3:
                host.rootLayout.setVisibility(View.GONE);
                host.container.setVisibility(View.VISIBLE);
                ScrollAnimator scrollAnimator = host.callback;
                FrameLayout container = host.container;
                if (container == null) {
                    Logger4.of("DisabledSweepOverlay").info("show: parent is null, skip.");
                } else if (scrollAnimator.animationState != 1 && scrollAnimator.animationState != 2) {
                    // A fade-out on the same container is reversed from the view's current alpha
                    // instead of rebuilding the overlay. A fade-out on another container is torn
                    // down at once, so the new container gets a fresh view.
                    if (scrollAnimator.animationState == 3) {
                        if (scrollAnimator.container == container && scrollAnimator.view != null) {
                            Logger4.of("DisabledSweepOverlay").debug("show: cancel dismissing, fade back in.");
                            scrollAnimator.cancelSettle();
                            scrollAnimator.settle(scrollAnimator.view.getAlpha());
                            scrollAnimator.startLoop();
                            scrollAnimator.animationState = 1;
                            return;
                        }
                        scrollAnimator.stopAll();
                        scrollAnimator.cancelSettle();
                        if (scrollAnimator.view != null && scrollAnimator.container != null)
                            scrollAnimator.container.removeView(scrollAnimator.view);
                        scrollAnimator.view = null;
                        scrollAnimator.container = null;
                        scrollAnimator.animationState = 0;
                        Logger4.of("DisabledSweepOverlay").debug("dismissImmediately: done.");
                    }
                    scrollAnimator.container = container;
                    Context context = container.getContext();
                    scrollAnimator.view = new AnimatedView(context, new IndexedAction(scrollAnimator, 17));
                    scrollAnimator.view.setAlpha(0.0F);
                    scrollAnimator.view.setContentDescription("处理中，暂不可操作");
                    // The -1, -1 layout parameters are MATCH_PARENT, so the overlay covers the
                    // whole container; it starts fully transparent and settle is given 0 as its
                    // alpha.
                    container.addView(scrollAnimator.view, new ViewGroup.LayoutParams(-1, -1));
                    scrollAnimator.settle(0.0F);
                    scrollAnimator.startLoop();
                    scrollAnimator.animationState = 1;
                    Logger4.of("DisabledSweepOverlay").debug("show: overlay attached.");
                } else {
                    Logger4.of("DisabledSweepOverlay").debug("show: already showing, skip.");
                }
                return;
            case 4:
                scrollAnimator = host.callback;
                // Only states 1 and 2 start a fade: 0 means nothing is shown and 3 means a
                // fade-out is already running.
                if (scrollAnimator.animationState == 0 || scrollAnimator.animationState == 3) {
                    Logger4.of("DisabledSweepOverlay").debug("dismiss: state=%d, skip.", new Object[] { scrollAnimator.animationState });
                } else if (scrollAnimator.view == null) {
                    scrollAnimator.view = null;
                    scrollAnimator.container = null;
                    scrollAnimator.animationState = 0;
                } else {
                    scrollAnimator.stopAll();
                    scrollAnimator.cancelSettle();
                    scrollAnimator.animationState = 3;
                    AnimatedView animatedView = scrollAnimator.view;
                    // Alpha runs from its current value to 0 over 200 ms with deceleration, and
                    // the animator is kept in settleAnimator.
                    ValueAnimator animator = ValueAnimator.ofFloat(animatedView.getAlpha(), 0.0F);
                    animator.setDuration(200L);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addUpdateListener(new ViewAnimatorListener(animatedView, 0));
                    animator.addListener(new FadeAnimatorListener(scrollAnimator, animatedView, 0));
                    scrollAnimator.settleAnimator = animator;
                    animator.start();
                }
                return;
            case 5:
                // polls the items until interrupted; refreshes the list whenever any item reports zero
                while (true) {
                    ArrayList items = host.listener.items;
                    // The product is 0 when some item reports status 0, and an empty list leaves
                    // it at 1. For statuses 1, 2, 0 the product is 0, so action 6 is posted and
                    // the next poll comes after 50 ms instead of 100 ms.
                    int product = 1;
                    // The list is read under its lock, which the threads that add and clear take.
                    synchronized (items) {
                        int count = items.size();
                        for (int index = 0; index < count; ) {
                            product *= ((WeilaiItem) items.get(index)).status();
                            index++;
                        }
                    }
                    int delay = 50;
                    if (product != 0) {
                        delay = 100;
                    } else {
                        // Code 6 has no case, so on the view's thread it falls through to the list
                        // refresh after the switch.
                        host.view.post(new ChatViewActionTask(host, 6));
                    }
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException interruptedException) {
                        Logger4 logger = Logger4.of("PCHAT_WEILAI");
                        logger.error(interruptedException);
                        logger = Logger4.of("PCHAT_WEILAI");
                        logger.info("StartTypewrite Loop Finish");
                        return;
                    }
                }
        }
        host.listener.notifyDataSetChanged();
    }
}
