/*
 * Receives ActivityEvent posts from EventBus on the main thread and walks the listener list,
 * casting each entry to ActivityListener and reading the event's what code.
 */
package com.hs.ui;

import android.os.Handler;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ActivityMgrBase;
import unnamed.ActivityListener;

public class HSActivityMgr extends ActivityMgrBase
{
    public static HSActivityMgr        instance;

    public ArrayList<ActivityListener>              listeners;

    public Handler handler;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityEvent event)
    {
        // A null listeners list makes the for-each loop throw NullPointerException.
        ArrayList<ActivityListener> listeners = this.listeners;
        {
            for( Object lstnrObj : listeners )
            {
                ActivityListener liner = (ActivityListener) lstnrObj;
                int what = event.what;
            }
        }
    }
}
