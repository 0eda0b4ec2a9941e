/*
 * Streams text into the view one code point at a time: pushStream splits a chunk into
 * single-code-point strings on the blocking queue pendingChars, and a worker thread runs
 * ScrollTask mode 0 from attach until detach. renderState holds the rendered chunks, text and line
 * bookkeeping, and reset clears it while holding its monitor. syncPushStream hands a chunk to
 * ActionRunnable on a fresh thread and blocks until completionLatch opens. The call order is reset
 * first, then pushes, because reset re-arms the latch and bumps generation.
 */
package com.valrinix.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.ActionRunnable;
import unnamed.CompatTextView;
import unnamed.Log2;
import unnamed.Logger2;
import unnamed.ScrollTask;
import unnamed.TextBuffer;
import unnamed.TextListener;

public class StreamingTextView extends CompatTextView{
    public static final Object LOCK = new Object();
    // 线程和状态管理
    public Thread workerThread;
    /**
     * reset changes this buffer only inside synchronized(renderState), so other code that reads or
     * writes its fields should lock the same object.
     */
    public final TextBuffer renderState = new TextBuffer();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    // 阻塞队列管理待处理字符
    public final LinkedBlockingQueue<String> pendingChars = new LinkedBlockingQueue<>();
    public final int chunkLength = 70;
    /**
     * A latch cannot be reopened once counted down, which is why reset swaps in a new count-1
     * latch for the next syncPushStream to wait on.
     */
    public CountDownLatch completionLatch=new CountDownLatch(1);

    // 生命周期变量
    public volatile long generation = 0;
    public StreamingTextView(Context context) {
        super(context,null);
    }
    
    
    public StreamingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Null or empty content is logged and dropped. Otherwise the caller blocks for at most 100
     * seconds, and an interrupt while waiting is logged and the method returns.
     */
    public final void syncPushStream(String content){
        if (TextUtils.isEmpty(content)) {
            Log2.tag("PCHAT-SSE").warn("SyncPushStream chunk is Null");
            return;
        }
        Log2.tag("PCHAT-SSE").debug("SyncPushStream:%d", content.length());
        new Thread(new ActionRunnable(28,this,content)).start();
        try{
            completionLatch.await(100, TimeUnit.SECONDS);
        }catch(InterruptedException e){
            Logger2.logError(e);
        }
    }
    public final void pushStream(String content){
        if (TextUtils.isEmpty(content)) {
            Log2.tag("PCHAT-SSE").warn("pushStream chunk is Null");
            return;
        }
        Log2.tag("PCHAT-SSE").verbose("pushStream:%d", content.length());
        // Walking by code point keeps surrogate pairs whole: "a😀" becomes two entries, "a" and the
        // two-char emoji. offer never fails because the queue is unbounded.
        for (int i = 0; i < content.length(); ) {
            int codePoint = content.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            pendingChars.offer(ch);
            i += Character.charCount(codePoint);
        }
    }
    public final void reset(){
        completionLatch=new CountDownLatch(1);
        // The counter is bumped before the queue and buffer are cleared, so work tagged with the
        // old value can tell it is stale.
        generation++;
        pendingChars.clear();
        synchronized (renderState) {
            renderState.chunks.clear();
            renderState.text.setLength(0);
            renderState.lineCount = 1;
            renderState.lastIndex = -1;
        }
        // The scroll reset is posted to the main looper because the view may be touched only on
        // the UI thread, and reset may run on any thread.
        mainHandler.post(new ScrollTask(this, 1));
    }
    /**
     * This method and stopWorker share the view's monitor, and a thread is started only when none
     * is alive, so repeated attaches never run two workers.
     */
    public final synchronized void startWorker() {
        if (workerThread == null || !workerThread.isAlive()) {
            workerThread = new Thread(new ScrollTask(this, 0), "StreamingTextView-Worker");
            workerThread.start();
        }
    }
    /**
     * The join waits at most 50 ms, and the reference is dropped even if the thread is still
     * alive. The queue is cleared so that a later start begins empty.
     */
    public final synchronized void stopWorker() {
        if (workerThread != null) {
            workerThread.interrupt();
            try {
                workerThread.join(50);
            } catch (InterruptedException ignored) {
            }
            workerThread = null;
        }
        pendingChars.clear();
    }
    public final ArrayList<TextListener> progressListeners = new ArrayList<>();
    /**
     * Listeners are only appended, never deduplicated, so adding the same listener twice registers
     * it twice.
     */
    public void setOnStreamProgressListener(TextListener listener) {
        progressListeners.add(listener);
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startWorker();
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopWorker();
        // All posts from mainHandler are removed, including a pending ScrollTask from reset.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
