/*
 * Handles dialog clicks for many screens in one class: kind picks the case, and target holds the
 * object that opened the dialog, cast per case to reach the screen. Most cases branch on which,
 * the clicked item index, and then start an activity by intent, open a confirm dialog or enqueue a
 * POST request before dismissing the dialog. Case 2 reuses this class for its nested directory
 * picker by passing itself as target with kind 1.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.widget.EditText;

import com.p2p.db.Search.SearchMgr;
import com.p2p.ui.ActivityCertMgr;
import com.p2p.ui.ActivityDownloadList;
import com.p2p.ui.ActivityEdit;
import com.p2p.ui.ActivityHomePage;
import com.p2p.ui.ActivitySearchResult;
import com.p2p.ui.ActivityUserInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import vip.psou.pchat.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 11 are handled explicitly and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime class must match what the chosen kind casts it to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // Only item 0 confirms; any other item does nothing.
                if (which == 0) {
                    ((ActivityCertMgr) ((ClickListener) this.target).owner).certHelper.confirm();
                }
                return;
            case 1:
                ((ActivityDownloadList) ((ClickListener) ((DialogClickListener) this.target).target).owner).toaster.show("暂时不支持安卓5.0以上系统");
                return;
            case 2:
                ActivityDownloadList activity = (ActivityDownloadList) ((ClickListener) this.target).owner;
                Intent intent;
                // Item 0 opens the editor for a new task, item 1 asks the file-manager action to
                // browse the download directory, item 2 lists storage volumes, and any other index
                // exits the process.
                if (which == 0) {
                    intent = new Intent(activity, ActivityEdit.class);
                    intent.putExtra("action_text", "新建任务");
                    activity.startActivityForResult(intent, 0);
                } else if (which == 1) {
                    intent = new Intent();
                    intent.putExtra("folder", StorageDirs.getDownloadDir().getAbsolutePath());
                    intent.putExtra("choose", false);
                    intent.setAction("psou.filemanager");
                    activity.startActivityForResult(intent, 1);
                } else if (which == 2) {
                    String[] arr = null;
                    try {
                        // getVolumePaths is reached by reflection; on any failure arr stays null
                        // and the picker opens with no entries.
                        StorageManager storageManager = (StorageManager) BaseDirs.app.getSystemService("storage");
                        Method method = storageManager.getClass().getMethod("getVolumePaths");
                        arr = (String[]) method.invoke(storageManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList<String> list = new ArrayList();
                    int length = arr != null ? arr.length : 0;
                    for (int i = 0; i < length; i++) {
                        String path = arr[i];
                        // Volumes that BaseDirs.isUsable rejects are left out of the picker.
                        if (BaseDirs.isUsable(path)) {
                            list.add(path);
                        }
                    }
                    String[] dirs = new String[list.size()];
                    list.toArray(dirs);
                    new AlertDialog.Builder(activity, R.style.HsRadioSelectDialog).setTitle("选择下载目录").setItems(dirs, new DialogClickListener(this, 1)).show();
                } else {
                    System.exit(0);
                }
                dialog.dismiss();
                return;
            case 3:
                ActivityHomePage page = ((HomePageMenuClickListener) this.target).page;
                // Item 0 opens the profile for page.targetId, item 1 clears the saved search
                // history, and any other index exits the process.
                if (which == 0) {
                    intent = new Intent(page, ActivityUserInfo.class);
                    intent.putExtra("mid", page.targetId);
                    page.startActivity(intent);
                } else if (which == 1) {
                    SearchMgr mgr = page.dataManager.searchMgr;
                    // Loads first while searchFile is still null; the list is then emptied, saved
                    // and reloaded.
                    if (mgr.searchFile == null) {
                        mgr.load();
                    }
                    ArrayList records = mgr.searches;
                    // A null list skips the clear, but save and load still run.
                    if (records != null) {
                        records.clear();
                    }
                    mgr.save();
                    mgr.load();
                    mgr.errHandler.showMessage("搜索记录已清除");
                } else {
                    System.exit(0);
                }
                dialog.dismiss();
                return;
            case 4:
                ActivitySearchResult searchResult = (ActivitySearchResult) ((ActionClickListener) this.target).host;
                // The item index maps straight onto the five sort values 1 to 5, so the menu order
                // must match TextHelper.sortOrderName.
                searchResult.sortType = which + 1;
                BtihListAdapter adapter = searchResult.searchAdapter;
                adapter.context = searchResult;
                // The adapter's items are dropped and page 0 is requested again with the new sort,
                // so results restart from the first page.
                ListHooks.beforeClear();
                adapter.items.clear();
                searchResult.searchMgr.searchPage(searchResult.currentSearch, 0, searchResult.sortType);
                dialog.dismiss();
                return;
            case 5:
                DownloadActionListener listener = (DownloadActionListener) this.target;
                DownloadTask task = listener.task;
                DownloadFileAdapter adapter2 = listener.adapter;
                // Item 0 asks to confirm a re-download, 1 copies the URL, 2 opens the referer
                // page, 3 shares the finished file, 4 asks to confirm deletion, and 5 opens the
                // task's playlist file.
                if (which == 0) {
                    Activity activity2 = adapter2.activity;
                    ConfirmDialog dialog2 = new ConfirmDialog(activity2);
                    dialog2.title = "是否重下载?";
                    dialog2.iconRes = R.drawable.avatar_xp;
                    dialog2.message = "是否删除该文件并重新下载";
                    dialog2.positiveText = "确认";
                    dialog2.negativeText = "取消";
                    // Both confirm dialogs get this listener, so they reach the same task; mode 0
                    // is used here and mode 1 for deletion.
                    dialog2.onConfirm = new TaskConfirmListener(this, dialog2, 0);
                    dialog2.onCancel = new DialogCancelListener(dialog2, 0);
                    dialog2.show();
                    dialog2.enableOutsideCancel(true);
                    dialog2.enableBackCancel(true);
                } else if (which == 1) {
                    adapter2.downloader.copyToClipboard(task.url);
                    adapter2.downloader.showToast("下载地址已经复制到剪贴板");
                } else if (which == 2) {
                    // An empty or null referer only shows a toast.
                    if (TextUtils.isEmpty(task.referer)) {
                        adapter2.downloader.showToast("该任务没有引用页");
                    } else {
                        intent = new Intent();
                        intent.putExtra("url", task.referer);
                        intent.setAction("icesword.openwebpage");
                        adapter2.activity.startActivity(intent);
                    }
                } else if (which == 3) {
                    // Tasks of type 2 go to handleTaskUpdate instead of being shared; other types
                    // are shared only when the status is 3.
                    if (task.taskType != 2) {
                        int i2 = task.taskStatus;
                        if (i2 != 3) {
                            adapter2.downloader.showToast("未完成任务，不能分享");
                            // This and the other early returns in the share branch skip
                            // dialog.dismiss().
                            return;
                        } else {
                            String path2 = task.path;
                            File file = new File(path2);
                            if (file.exists()) {
                                Uri uri = Uri.fromFile(file);
                                Intent shareIntent = new Intent("android.intent.action.SEND");
                                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                                String content_type = URLConnection.guessContentTypeFromName(task.path);
                                if (TextUtils.isEmpty(content_type) || !content_type.contains("video")) {
                                    content_type = "*/*";
                                }
                                shareIntent.setType(content_type);
                                // If no activity can take the share intent, a toast is shown and
                                // the method returns before dismiss().
                                try {
                                    adapter2.activity.startActivity(shareIntent);
                                } catch (Exception exception) {
                                    adapter2.downloader.showToast("无法分享或者分享错误");
                                    return;
                                }
                            } else {
                                adapter2.downloader.showToast("本地文件不存在");
                                return;
                            }
                        }
                    } else {
                        adapter2.handleTaskUpdate(task);
                    }
                } else if (which == 4) {
                    Activity activity3 = adapter2.activity;
                    ConfirmDialog dialog3 = new ConfirmDialog(activity3);
                    dialog3.title = "是否确定删除?";
                    dialog3.iconRes = R.drawable.avatar_xp;
                    dialog3.message = "正在进行删除操作，请确认。\n注意：删除后不可恢复。";
                    dialog3.positiveText = "确认";
                    dialog3.negativeText = "取消";
                    dialog3.onConfirm = new TaskConfirmListener(this, dialog3, 1);
                    dialog3.onCancel = new DialogCancelListener(dialog3, 1);
                    dialog3.show();
                    // Only the delete dialog shows this checkbox, which offers to remove the local
                    // file as well.
                    dialog3.checkBox.setText("同时删除本地文件");
                    dialog3.checkBox.setVisibility(View.VISIBLE);
                    dialog3.enableOutsideCancel(true);
                    dialog3.enableBackCancel(true);
                } else if (which == 5) {
                    FileBrowserAdapter.openFile(adapter2.activity, task.getPlaylistFile().getAbsolutePath());
                }
                dialog.dismiss();
                return;
            case 6:
                LongClickListener listener2 = (LongClickListener) this.target;
                FileItem item = (FileItem) listener2.item;
                FileBrowserAdapter adapter3 = (FileBrowserAdapter) listener2.adapter;
                // Item 0 opens the file, item 1 asks to delete it, and item 2 opens a rename
                // dialog prefilled with the current name.
                if (which == 0) {
                    FileBrowserAdapter.openFile(adapter3.activity, item.path);
                } else if (which == 1) {
                    new DispatchAdapter(adapter3.activity, 19).showDeleteDialog(item.path);
                } else if (which == 2) {
                    Activity activity4 = adapter3.activity;
                    EditText editText = new EditText(activity4);
                    editText.setText(item.name);
                    // The colors are ARGB ints: -16777216 is 0xFF000000 (opaque black) and
                    // -286331154 is 0xEEEEEEEE.
                    editText.setTextColor(-16777216);
                    editText.setBackgroundColor(-286331154);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    editText.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    // Converts 10dp to pixels with rounding: at density 1.75, 17.5 + 0.5 = 18.0
                    // gives 18 px.
                    int dimen10 = (int) (10.0f * adapter3.activity.getResources().getDisplayMetrics().density + 0.5f);
                    editText.setPadding(dimen10, dimen10, dimen10, dimen10);
                    Activity activity5 = adapter3.activity;
                    new AlertDialog.Builder(activity5, R.style.HsRadioSelectDialog)
                            .setTitle("重命名")
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setView(editText)
                            .setPositiveButton("确定", new DialogClickHandler(3, this, editText))
                            .setNegativeButton("取消", null)
                            .show();
                }
                dialog.dismiss();
                return;
            case 7:
                LongClickListener listener3 = (LongClickListener) this.target;
                ItemData itemData = (ItemData) listener3.item;
                ItemHost imageAdapter = (ItemHost) listener3.adapter;
                // Item 0 posts a progress message on the EventBus and queues a POST that removes
                // the feed entry by qid, sending the account cookie with the session's host, port
                // and id; item 1 opens the info screen for that qid.
                if (which == 0) {
                    NeighborService service = imageAdapter.service;
                    String qr_id = itemData.qid;
                    EventBus.getDefault().post(JsonMessage.newMessage("正在删除"));
                    UserSession userSession = service.session;
                    PostRequest request = new PostRequest(userSession.host, userSession.port, userSession.sessionId, "feed.py/remove_qr_feed", 9);
                    request.addParam("cookie", service.account.cookie);
                    request.addParam("qid", qr_id);
                    service.requestQueue.enqueue(request);
                } else if (which == 1) {
                    Intent intent2 = new Intent();
                    intent2.setAction("p2psearcher.qrinfo");
                    intent2.putExtra("qid", itemData.qid);
                    imageAdapter.activity.startActivity(intent2);
                }
                dialog.dismiss();
                return;
            case 8:
                LongClickMenuListener longListener = (LongClickMenuListener) this.target;
                ListItem listItem = longListener.item;
                TorrentListAdapter adapter4 = longListener.adapter;
                // Same removal pattern as case 7, but for web feeds keyed by cid; item 1 shares
                // the URL through a chooser, and item 2 opens it with the web page action.
                if (which == 0) {
                    NeighborService service2 = adapter4.service;
                    String info_hash = listItem.cid;
                    EventBus.getDefault().post(JsonMessage.newMessage("正在删除"));
                    UserSession userSession2 = service2.session;
                    PostRequest request2 = new PostRequest(userSession2.host, userSession2.port, userSession2.sessionId, "feed.py/remove_web_feed", 11);
                    request2.addParam("cookie", service2.account.cookie);
                    request2.addParam("cid", info_hash);
                    service2.requestQueue.enqueue(request2);
                } else if (which == 1) {
                    Intent shareIntent2 = new Intent("android.intent.action.SEND");
                    shareIntent2.setType("text/html");
                    try {
                        // A malformed URL only prints the stack trace, so no chooser appears.
                        shareIntent2.putExtra("android.intent.extra.STREAM", new URL(listItem.url));
                        adapter4.activity.startActivity(Intent.createChooser(shareIntent2, "请选择"));
                    } catch (MalformedURLException e2) {
                        e2.printStackTrace();
                    }
                } else if (which == 2) {
                    Intent intent3 = new Intent();
                    intent3.setAction("icesword.openwebpage");
                    intent3.putExtra("url", listItem.url);
                    adapter4.activity.startActivity(intent3);
                }
                dialog.dismiss();
                return;
            case 9:
                LongClickMenuListener listener4 = (LongClickMenuListener) this.target;
                BaseListAdapter adapter5 = listener4.adapter;
                ListItem listItem3 = listener4.item;
                // Item 0 opens the page, item 1 does nothing, and item 2 shares the URL.
                if (which == 0) {
                    Intent intent4 = new Intent();
                    intent4.setAction("icesword.openwebpage");
                    intent4.putExtra("url", listItem3.url);
                    adapter5.activity.startActivity(intent4);
                } else if (which == 1) {
                } else if (which == 2) {
                    Intent shareIntent3 = new Intent("android.intent.action.SEND");
                    shareIntent3.setType("text/html");
                    try {
                        shareIntent3.putExtra("android.intent.extra.STREAM", new URL(listItem3.url));
                        adapter5.activity.startActivity(Intent.createChooser(shareIntent3, "请选择"));
                    } catch (MalformedURLException e3) {
                        e3.printStackTrace();
                    }
                }
                dialog.dismiss();
                return;
            case 10:
                LongClickListener listener5 = (LongClickListener) this.target;
                ListItem itemb = (ListItem) listener5.item;
                FeedListAdapter adapterb = (FeedListAdapter) listener5.adapter;
                // Same as case 8, except the request is built with 10 instead of 11 as its last
                // argument.
                if (which == 0) {
                    NeighborService service3 = adapterb.service;
                    String info_hash2 = itemb.cid;
                    EventBus.getDefault().post(JsonMessage.newMessage("正在删除"));
                    UserSession userSession3 = service3.session;
                    PostRequest request3 = new PostRequest(userSession3.host, userSession3.port, userSession3.sessionId, "feed.py/remove_web_feed", 10);
                    request3.addParam("cookie", service3.account.cookie);
                    request3.addParam("cid", info_hash2);
                    service3.requestQueue.enqueue(request3);
                } else if (which == 1) {
                    Intent shareIntent4 = new Intent("android.intent.action.SEND");
                    shareIntent4.setType("text/html");
                    try {
                        shareIntent4.putExtra("android.intent.extra.STREAM", new URL(itemb.url));
                        adapterb.activity.startActivity(Intent.createChooser(shareIntent4, "请选择"));
                    } catch (MalformedURLException e4) {
                        e4.printStackTrace();
                    }
                } else if (which == 2) {
                    Intent intent5 = new Intent();
                    intent5.setAction("icesword.openwebpage");
                    intent5.putExtra("url", itemb.url);
                    adapterb.activity.startActivity(intent5);
                }
                dialog.dismiss();
                return;
            case 11: {
                // The first-run prompt of the home screen: set nickname and avatar first.
                com.p2p.ui.ActivityMain main = (com.p2p.ui.ActivityMain) this.target;
                // Unlike the other cases, this one ignores which and does not dismiss the dialog.
                Intent profile = new Intent(main, ActivityUserInfo.class);
                profile.putExtra("mid", main.dataManager.myMid);
                main.startActivity(profile);
                return;
            }
            default:
                ((SslErrorHandler) ((SslPromptState) this.target).handler).cancel();
                EventStats.onEvent(((WebViewHost) ((SslPromptState) this.target).client).statsContext, "net", "SSLDenied", "2");
                ResultFormatter.cachedMessage = ResultFormatter.getResultDescription();
                ((Activity) ((SslPromptState) this.target).activity).finish();
        }
    }
}
