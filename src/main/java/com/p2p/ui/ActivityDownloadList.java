/*
 * Lists download tasks. onCreate wires the adapter and a three-item menu, then reload copies the
 * tasks out of AppGlobals.downloadTaskManager and sorts them. An ActivityEdit result with request
 * code 0 adds a task from the URL it returns. JsonMessage events keep the list current: status 17
 * rebuilds the rows and status 18 only redraws them.
 */
package com.p2p.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppGlobals;
import unnamed.ClickListener;
import unnamed.DialogClickListener;
import unnamed.DownloadFileAdapter;
import unnamed.JsonMessage;
import unnamed.Toaster;

import vip.psou.pchat.R;

/**
 * Download manager: the tasks of DownloadTaskManager, newest first, refreshed on events 17 and 18.
 * Its menu adds a task by URL (ActivityEdit) or opens the file manager.
 */
public class ActivityDownloadList extends SACActivitySingleTask {
    public final DownloadFileAdapter adapter = new DownloadFileAdapter();
    public final Toaster toaster = new Toaster();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadlist);
        setTitleText("下载管理");
        adapter.context = this;
        adapter.activity = this;
        ((ListView) findViewById(R.id.lv_tasks)).setAdapter(adapter);
        TextView menu = (TextView) findViewById(R.id.tv_menu);
        // Taps on the dialog's items reach this activity through this listener, wrapped in a
        // DialogClickListener.
        ClickListener owner = new ClickListener(this, 0);
        menu.setOnClickListener(v -> new AlertDialog.Builder(this, R.style.HsRadioSelectDialog)
                .setTitle("菜单")
                .setItems(new String[]{"新建任务", "文件管理", "下载目录"}, new DialogClickListener(owner, 2))
                .show());
        reload();
    }

    /** The list shows the manager's tasks, newest first. */
    public final void reload() {
        // The list is cleared and refilled, so tasks the manager has dropped disappear; the order
        // comes from the tasks' own compareTo.
        adapter.items.clear();
        adapter.items.addAll(AppGlobals.downloadTaskManager.tasks.values());
        java.util.Collections.sort(adapter.items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the new-URL edit. A cancelled edit does not return RESULT_OK and is
        // ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // ActivityEdit always puts "content" when it returns RESULT_OK, so the extra is not
            // null here. Trimming first means a blank entry such as "  " is dropped.
            String url = data.getStringExtra("content").trim();
            if (!TextUtils.isEmpty(url)) {
                // Only the URL is given; reload shows the new task at once without waiting for
                // event 17.
                AppGlobals.downloadTaskManager.addTask(url, null, "", "", "", 1);
                reload();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JsonMessage event) {
        // The base class handles every message first.
        super.onEventMainThread(event);
        if (event.status == 17) {
            reload();
        } else if (event.status == 18) {
            // For 18 the rows are redrawn from the same task objects; only 17 reads the task set
            // again.
            adapter.notifyDataSetChanged();
        }
    }
}
