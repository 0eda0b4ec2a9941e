/*
 * Routes one click handler through many screens: each instance stores an action code, a host
 * object and a payload, and onClick switches on the code to cast host and payload to the types
 * that branch expects. Branches build intents to open web pages, the pay screen, home pages, feeds
 * or configured app entries, show dialogs, render a pay QR code, run searches, or update
 * picture-picker and crop screens. The constructors fix the code. A code not handled by cases 0 to
 * 14 falls into the default crop-list branch, so host and payload must match the code or the casts
 * throw ClassCastException.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.p2p.db.PSOUDataManager;
import com.p2p.db.Search.SearchMgr;
import com.p2p.main.HSApplication;
import com.p2p.ui.ActivityFileManager;
import com.p2p.ui.ActivityHomePage;
import com.p2p.ui.ActivityPay;
import com.p2p.ui.ActivitySearchHistory;
import com.p2p.ui.ActivitySearchResult;
import com.yalantis.ucrop.UCropMultipleActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import vip.psou.pchat.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and never changes after construction.
     */
    public final int action;
    /**
     * Object whose fields the chosen branch reads; its runtime type must match the action.
     */
    public final Object host;
    /**
     * Per-item data for the branch, such as an order JSON, a URL holder or a selection target.
     */
    public final Object payload;

    /**
     * Binds action 14 to the l82 host and builds the g4 payload once from the host's a view
     * context and its title h, so every click hands the same g4 instance to the window callback.
     */
    public ActionClickListener(l82 toolbar) {
        this.action = 14;
        this.host = toolbar;
        Context ctx = toolbar.a.getContext();
        CharSequence title = toolbar.h;
        g4 menuItem = new g4();
        menuItem.p = 4096;
        menuItem.r = 4096;
        menuItem.w = null;
        menuItem.x = null;
        menuItem.y = false;
        menuItem.z = false;
        menuItem.A = 16;
        menuItem.t = ctx;
        menuItem.a = title;
        this.payload = menuItem;
    }

    /**
     * General form where the caller chooses the code; host and payload are stored as given.
     */
    public ActionClickListener(Object host, int tag, Object payload, int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
    }

    /**
     * Fixes action 2 and stores the five sort labels as the payload; their array order is the
     * index order used by the sort dialog in case 2.
     */
    public ActionClickListener(ActivitySearchResult activity) {
        this.action = 2;
        this.host = activity;
        this.payload = new String[]{"\u4ece\u65b0\u5230\u65e7", "\u4ece\u65b0\u5230\u65e7(>2GB)", "\u4ece\u5c0f\u5230\u5927", "\u4ece\u5927\u5230\u5c0f", "\u4ece\u5927\u5230\u5c0f(7\u5929\u5185)"};
    }

    /**
     * Same as the four-argument form, with the code given first.
     */
    public ActionClickListener(int action, Object host, Object payload) {
        this.action = action;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Builds a JSON payload for the pay QR code, renders it to a bitmap and shows it
                // in the pay screen's QR layout.
                ActivityPay activity = (ActivityPay) host;
                JSONObject order = (JSONObject) payload;
                PayViews uiBinding = activity.views;
                JSONObject qrData = new JSONObject();
                try {
                    StringCipher codec = new StringCipher();
                    // The key is the first nine characters of myMid; a shorter myMid throws
                    // StringIndexOutOfBoundsException, which the JSONException handler does not
                    // catch.
                    String key = activity.dataManager.myMid.substring(0, 9);
                    qrData.put("data", codec.encode(order.optString("trade_no"), key));
                    qrData.put("buildcode", activity.application.versionInfo.getBuildCode());
                    qrData.put("ver", 1);
                    // The magic_number key is the build code written as buildCode*10000+buildCode,
                    // e.g. build code 123 gives 1230000+123 = 1230123 and the key "1230123".
                    qrData.put("magic_number", codec.encode(activity.dataManager.myMid, String.format("%d", activity.application.versionInfo.getBuildCode() * 10000 + activity.application.versionInfo.getBuildCode())));
                    qrData.put("action", codec.encode("psou.ppan.pay", key));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Without the full JSON, no code is shown.
                    return;
                }
                Bitmap bitmap = null;
                try {
                    HashMap hints = new HashMap<>();
                    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                    // A zero margin and a 0x0 requested size make QRCodeWriter return the code at
                    // one pixel per module with no quiet zone.
                    hints.put(EncodeHintType.MARGIN, 0);
                    QRCodeWriter codec = new QRCodeWriter();
                    BitMatrix matrix = codec.encode(qrData.toString(), BarcodeFormat.QR_CODE, 0, 0, hints);
                    // getEnclosingRectangle gives the left, top, width and height of the set bits,
                    // so the bitmap is cropped to the code itself.
                    int[] d = matrix.getEnclosingRectangle();
                    int width = d[2];
                    int height = d[3];
                    if (width < 1 || height < 1) {
                        throw new IllegalArgumentException("Both dimensions must be greater than 0");
                    }
                    // bits of the cropped matrix, packed 32 per int
                    int rowSize = (width + 31) / 32;
                    // Each row takes whole ints: a width of 45 needs (45+31)/32 = 2 ints per row,
                    // so every row starts on an int boundary.
                    int[] bits = new int[rowSize * height];
                    for (int i = 0; i < bits.length; i++) {
                        bits[i] = 0;
                    }

                    for (int y = 0; y < height; y++) {
                        int offset = y * rowSize;
                        for (int x = 0; x < width; x++) {
                            // Module (x,y) of the crop sets bit x&31 of int x/32 in its row; for x
                            // = 33 that is bit 1 of the row's second int.
                            bits[offset + (x / 32)] |= matrix.get(d[0] + x, d[1] + y) ? (1 << (x & 31)) : 0;
                        }
                    }

                    int[] pixels = new int[width * height];

                    for (int y = 0; y < height; ++y) {
                        int offset = y * width;
                        for (int x = 0; x < width; ++x) {
                            // A set bit becomes 0 (black) and a clear bit becomes -1, i.e.
                            // 0xFFFFFFFF (white); RGB_565 drops alpha, so both stay opaque.
                            pixels[offset + x] = (bits[y * rowSize + (x / 32)] >>> (x & 31) & 1) != 0 ? 0 : -1;
                        }
                    }

                    // The stride equals the width because the rows in pixels are packed without
                    // padding.
                    bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                // A WriterException leaves bitmap null, and then the QR layout is never shown.
                if (bitmap == null) {
                    return;
                }
                DisplayOptionsBuilder options = new DisplayOptionsBuilder();
                options.loadingImage = R.drawable.qr;
                options.displayer = new RoundedCorners(5, 6);
                options.emptyUriImage = R.drawable.qr;
                options.setBitmapConfig(Bitmap.Config.RGB_565);
                options.errorImage = R.drawable.qr;
                options.cacheInMemory = true;
                // Shows the layout, gives it a ClickListener built with the activity and code 6,
                // then sets the generated bitmap directly on the image view.
                uiBinding.qrLayout.setVisibility(View.VISIBLE);
                uiBinding.qrLayout.setOnClickListener(new ClickListener(activity, 6));
                uiBinding.qrImage.setImageBitmap(bitmap);
                break;
            case 1:
                // Asks for a synonym in a dialog whose positive button is handled by a
                // DialogClickHandler built with code 1, this listener and the text field.
                ActivitySearchHistory editor = (ActivitySearchHistory) host;
                final EditText et = new EditText(editor);
                et.setTextColor(Color.BLACK);
                et.setBackgroundColor(0xeeeeeeee);
                et.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Converts 10 dp to pixels with rounding: at density 2.75, 10*2.75+0.5 = 28.0,
                // which truncates to 28.
                int px = (int) (10 * editor.getResources().getDisplayMetrics().density + 0.5f);//dp转px
                et.setPadding(px, px, px, px);
                et.setFocusable(true);
                final ActionClickListener proxy = this;

                AlertDialog dialog = new AlertDialog.Builder(editor, R.style.HsRadioSelectDialog)
                        .setTitle("输入要添加的同义词")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(et)
                        .setPositiveButton("确定", new DialogClickHandler(1, proxy, et))
                        .setNegativeButton("取消", null)
                        .create();
                // The show listener is registered before show(), so it receives the dialog's first
                // show event.
                dialog.setOnShowListener(new FocusOnShowListener(et));
                dialog.show();
                break;
            case 2:
                ActivitySearchResult act = (ActivitySearchResult) host;
                AlertDialog.Builder builder1 = new AlertDialog.Builder(act, R.style.HsRadioSelectDialog);
                builder1.setTitle("选择排序方式");
                // The checked row is StringUtils.positionOf(act.sortType); picks go to a
                // DialogClickListener built with this listener and code 4.
                builder1.setSingleChoiceItems((String[]) payload, StringUtils.positionOf(act.sortType), new DialogClickListener(this, 4));
                builder1.show();
                break;
            case 3:
                Intent intent = new Intent();
                intent.setAction("icesword.openwebpage");
                intent.putExtra("url", ((WebLink) payload).url);
                // With CLEAR_TOP and SINGLE_TOP, an instance of the receiving activity already on
                // top of the stack gets the intent instead of a new copy being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                WebLinkAdapter a = (WebLinkAdapter) host;
                a.context.startActivity(intent);
                break;
            case 4:
                // Launches the action of a configured app item, filling the intent from the item's
                // params JSON.
                AppGridAdapter adapter = (AppGridAdapter) host;
                HSApplication application1 = adapter.application;
                PSOUDataManager dataManager1 = adapter.dataManager;
                AppItem item = (AppItem) payload;
                Intent intent1 = new Intent(item.action);
                // NEW_TASK lets the adapter's context start the activity even when that context is
                // not an activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Stays null unless a data URI is given; when set, it is launched instead of
                // intent1.
                Intent messIntent = null;
                // 附带数据
                try {
                    JSONObject extras = item.params.optJSONObject("extras");
                    if (extras != null) {
                        JSONArray keys = extras.names();
                        if (keys != null) {
                            // Only String, Boolean, Integer, Double and Long values are copied,
                            // e.g. {"n":1,"s":"x","o":{}} gives an int extra n and a string extra
                            // s; nested objects, arrays and JSON null are skipped.
                            for (int i = 0; i < keys.length(); i++) {
                                String name = keys.getString(i);
                                Object value = extras.get(name);
                                if (value instanceof String) {
                                    intent1.putExtra(name, extras.getString(name));
                                } else if (value instanceof Boolean) {
                                    intent1.putExtra(name, extras.getBoolean(name));
                                } else if (value instanceof Integer) {
                                    intent1.putExtra(name, extras.getInt(name));
                                } else if (value instanceof Double) {
                                    intent1.putExtra(name, extras.getDouble(name));
                                }  else if (value instanceof Long) {
                                    intent1.putExtra(name, extras.getLong(name));
                                }
                            }
                        }
                        // 附带uri
                        Intent dataIntent = new Intent(item.action);
                        // The intent object is read only when extras exist, so an item without
                        // extras gets neither a URI chooser nor the session extras.
                        JSONObject intentObj = item.params.optJSONObject("intent");
                        if (intentObj != null) {
                            String uriString = intentObj.optString("data");
                            String typeString = intentObj.optString("type");
                            if (!TextUtils.isEmpty(uriString)) {
                                try {
                                    // A separate intent carrying only the action and the URI is
                                    // wrapped in a chooser, so intent1's extras are not sent in
                                    // this case.
                                    dataIntent.setData(Uri.parse(uriString));
                                    messIntent = Intent.createChooser(dataIntent, "选择浏览器");
                                } catch (Exception e) {
                                    Logger4.INSTANCE.i(e);
                                }
                            } else {
                                // Without a data URI, the item gets an optional MIME type plus the
                                // user's nickname, build code and cookie as extras.
                                if (!TextUtils.isEmpty(typeString)) {
                                    intent1.setType(typeString);
                                }
                                intent1.putExtra("nickname", dataManager1.nickname);
                                intent1.putExtra("buildcode", application1.versionInfo.getBuildCode());
                                intent1.putExtra("p2p_cookie", dataManager1.cookie);
                                JSONArray flags = intentObj.optJSONArray("flags");
                                if (flags != null) {
                                    for (int i = 0; i < flags.length(); i++) {
                                        // Each flag is ORed into the existing ones; a non-numeric
                                        // entry reads as 0 and adds nothing.
                                        intent1.addFlags(flags.optInt(i, 0));
                                    }
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A JSON error here is logged, and the launch still proceeds with whatever was
                    // filled in so far.
                    Logger4.INSTANCE.i(e);
                }
                try {
                    if (messIntent != null) {
                        // The chooser gets NEW_TASK as well, matching intent1, since both start
                        // from the adapter's context.
                        messIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        adapter.context.startActivity(messIntent);
                    } else {
                        // setPackage limits intent1 to activities in this app's own package.
                        intent1.setPackage(adapter.context.getPackageName());
                        adapter.context.startActivity(intent1);
                    }
                } catch (Exception e) {
                    // Any launch failure, including no matching activity, is logged and reported
                    // with a toast.
                    Logger4.INSTANCE.i(e);
                    application1.showToast("没有安装邮件工具");
                }
                break;
            case 5:
                // Opens ActivityPay for a certification purchase, passing mid and cert_id as the
                // pay_param JSON string.
                CertListAdapter adapter1 = (CertListAdapter) host;
                JSONObject param = new JSONObject();
                try {
                    param.put("mid", adapter1.dataManager.myMid);
                    param.put("cert_id", ((RequestParams) payload).certId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter1.application.showToast("支付时发生错误:" + "001");
                    // If building the JSON fails, the pay screen is not opened.
                    return;
                }
                Intent intent01 = new Intent();
                intent01.setAction("psou.ppan.pay");
                // setClass makes the intent explicit, so ActivityPay opens regardless of which
                // activities declare the action.
                intent01.setClass(adapter1.context, ActivityPay.class);
                intent01.putExtra("item_type", "psou_certification");
                intent01.putExtra("pay_param", param.toString());
                intent01.putExtra("moneypay", false);
                intent01.putExtra("otherpay", true);
                intent01.putExtra("debug", "online");
                intent01.putExtra("debug", "debug");
                adapter1.context.startActivity(intent01);
                break;
            case 6:
                MidListAdapter adapter2 = (MidListAdapter) host;
                String mid = (String) payload;
                // The handler acts on the mid first; the list then reloads and notifies, so the
                // rows redraw with the updated data.
                adapter2.midHandler.handle(mid);
                adapter2.reload();
                adapter2.notifyDataSetChanged();
                break;
            case 7:
                FileBrowserAdapter listener = (FileBrowserAdapter) host;
                ActivityFileManager fileManager = listener.fileManager;
                String string = ((FileItem) payload).path;
                // The preview view is made visible before loading starts, so the loading image
                // shows while the file decodes.
                FileManagerBinding holder = fileManager.binding;
                ((ImageView) holder.preview).setVisibility(View.VISIBLE);
                DisplayOptionsBuilder option = new DisplayOptionsBuilder();
                option.loadingImage = R.drawable.icon_file_image;
                option.setBitmapConfig(Bitmap.Config.ARGB_8888);
                option.cacheInMemory = true;
                DisplayOptions displayOptions = new DisplayOptions(option);
                DrawableHelper.getInstance().displayImage(StringUtils.concat("file://", string), (ImageView) holder.preview, displayOptions, new DispatchAdapter(fileManager, 4));
                break;
            case 8:
                UserListAdapter RedirectingCallback = (UserListAdapter) host;
                String psid = (String) payload;

                // Opens the user's home page, passing the payload string as mid.
                final Intent intent02 = new Intent(RedirectingCallback.context, ActivityHomePage.class);
                intent02.putExtra("mid", psid);
                RedirectingCallback.context.startActivity(intent02);
                break;
            case 9:
                // Uses the same custom web-page action as case 3, but without the CLEAR_TOP and
                // SINGLE_TOP flags.
                Intent webIntent = new Intent();
                webIntent.setAction("icesword.openwebpage");
                webIntent.putExtra("url", ((ListItem) payload).url);
                TorrentListAdapter torrentListAdapter = ((TorrentListAdapter) host);
                torrentListAdapter.context.startActivity(webIntent);
                break;
            case 10:
                SearchWordAdapter recorder = (SearchWordAdapter) host;
                SearchMgr searchMgr = recorder.searchMgr;
                TorrentInfo torrentInfo = (TorrentInfo) payload;
                // The search starts before the event is posted, so a JSON failure only drops the
                // UiEvent, not the search.
                searchMgr.searchPage(torrentInfo, 0, 1);
                JSONObject obj = new JSONObject();
                try {
                    obj.put("word", torrentInfo.getWord());
                    // UiEvent code 2 carries the searched word to EventBus subscribers.
                    EventBus.getDefault().post(new UiEvent(2, obj));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                Intent categIntent = new Intent();
                categIntent.setAction("psou.feed.webinfo");
                FeedType type = (FeedType) payload;
                // The feed type's id travels as cid to whichever activity handles the feed action.
                categIntent.putExtra("cid", type.id);
                TypeListAdapter typeListAdapter = ((TypeListAdapter) host);
                typeListAdapter.context.startActivity(categIntent);
                break;
            case 12:
                MediaItem mediaItem1 = (MediaItem) payload;
                PictureViewHolder pictureViewHolder = (PictureViewHolder) host;
                SelectionHandler selectionHandler = pictureViewHolder.selectionHandler;
                // Without a selection handler, the click does nothing.
                if (selectionHandler != null) {
                    View view1 = pictureViewHolder.checkText;
                    PictureSelectorFragment mediaPickerFragment = selectionHandler.fragment;
                    // The check view's current selected state goes to confirmSelect. A result of 0
                    // plays the modal-in animation on the check view, -1 leaves the item as it is,
                    // and any other result only resyncs the check state.
                    int sel = mediaPickerFragment.confirmSelect(mediaItem1, view1.isSelected());
                    if (sel == 0) {
                        Animation animation = AnimationUtils.loadAnimation(mediaPickerFragment.getHostContext(), R.anim.ps_anim_modal_in);
                        animation.getDuration();
                        view1.startAnimation(animation);
                    }
                    boolean isBig;
                    if (sel != -1) {
                        if (sel == 0) {
                            // The zoom pulse runs only for result 0, and only when zoomOnSelect is
                            // enabled.
                            if (pictureViewHolder.selectionConfig.zoomOnSelect) {
                                // short zoom pulse on the picture
                                ImageView image = pictureViewHolder.pictureView;
                                AnimatorSet set = new AnimatorSet();
                                // Scales from 1.0 to 1.05 and back on both axes together, linearly
                                // over 250 ms.
                                set.playTogether(ObjectAnimator.ofFloat(image, "scaleX", 1.0F, 1.05F, 1.0F),
                                        ObjectAnimator.ofFloat(image, "scaleY", 1.0F, 1.05F, 1.0F));
                                set.setDuration(250L);
                                set.setInterpolator(new LinearInterpolator());
                                set.start();
                            }
                        } else {
                            if (sel == 1) {
                                isBig = pictureViewHolder.selectionConfig.zoomOnSelect;
                            }
                        }
                        // The check mark is redrawn from syncSelected for every result except -1.
                        pictureViewHolder.updateCheckState(pictureViewHolder.syncSelected(mediaItem1));
                    }
                }
                break;

            case 13:
                // Switches the picker to the album in payload, then dismisses B0.
                uj1 pickerAdapter = (uj1) host;
                mk1 fragmentCalling = pickerAdapter.e;
                if (fragmentCalling != null) {
                    z41 itemAlbum = (z41) payload;
                    qk1 pickerFragment = fragmentCalling.a;
                    // True only when j0.o is set and the album's a is -1; the same value is
                    // written to both z0 and A0.c.
                    boolean isCameraFolder = pickerFragment.j0.o && itemAlbum.a == -1;
                    pickerFragment.z0 = isCameraFolder;
                    pickerFragment.A0.c = isCameraFolder;
                    pickerFragment.q0.setTitle(itemAlbum.b());
                    long newAlbumId = itemAlbum.a;
                    z41 previousSelectedFolder = pickerFragment.j0.Z;

                    // With j0.L set, the album being left keeps A0.d, the page h0 and o0.O0 in r,
                    // s and t.
                    if (pickerFragment.j0.L) {
                        if (newAlbumId != previousSelectedFolder.a) {
                            previousSelectedFolder.r = pickerFragment.A0.d;
                            previousSelectedFolder.s = pickerFragment.h0;
                            previousSelectedFolder.t = pickerFragment.o0.O0;
                            // An album with no cached items, or with t set, reloads from page 1
                            // through i0.g. Otherwise its cached list, page and load-more flag are
                            // restored, and the list returns to position 0.
                            if (itemAlbum.a().size() <= 0 || itemAlbum.t) {
                                pickerFragment.h0 = 1;
                                pickerFragment.i0.g(itemAlbum.a, pickerFragment.h0, pickerFragment.j0.K, new ok1(fragmentCalling, 0));
                            } else {
                                pickerFragment.z0(itemAlbum.a());
                                pickerFragment.h0 = itemAlbum.s;
                                pickerFragment.o0.setEnabledLoadMore(itemAlbum.t);
                                pickerFragment.o0.d0(0);
                            }
                        }
                    } else {
                        // Without j0.L, a different album's cached list is shown directly.
                        if (newAlbumId != previousSelectedFolder.a) {
                            pickerFragment.z0(itemAlbum.a());
                            pickerFragment.o0.d0(0);
                        }
                    }
                    // Z is updated even when the same album is picked, so the next comparison uses
                    // this album.
                    pickerFragment.j0.Z = itemAlbum;
                    pickerFragment.B0.dismiss();
                }
                break;
            case 14:
                l82 toolbar = (l82) host;
                Window.Callback callback = toolbar.k;
                // The g4 built in the constructor goes to the window callback only when a callback
                // is set and l is true.
                if (callback != null && toolbar.l) {
                    callback.onMenuItemSelected(0, (g4) payload);
                }
                break;

            default:
                // Every action code other than 0 to 14 lands here and treats host as da2.
                da2 pictureAdapter = (da2) host;
                z92 adapterListener = pictureAdapter.e;
                if (adapterListener != null) {
                    ca2 cutInfo = (ca2) payload;
                    int position = cutInfo.b();
                    UCropMultipleActivity multipleActivity = (UCropMultipleActivity) adapterListener.b;
                    // Clicks are ignored while E is set.
                    if (!multipleActivity.E) {
                        String topicId = multipleActivity.j((String) multipleActivity.y.get(position));
                        // An entry whose id, derived through j, is in G only shows the
                        // ucrop_not_crop toast.
                        if (multipleActivity.G.contains(topicId)) {
                            Toast.makeText(multipleActivity.getApplicationContext(), multipleActivity.getString(R.string.ucrop_not_crop), Toast.LENGTH_SHORT).show();
                        } else {
                            pictureAdapter = multipleActivity.C;
                            // c runs with the old index before d changes and then with the new
                            // one; clicking the current position does nothing.
                            if (pictureAdapter.d != position) {
                                pictureAdapter.c(pictureAdapter.d);
                                multipleActivity.C.d = position;
                                multipleActivity.C.c(multipleActivity.C.d);
                                // m then receives the entry at the same position in v.
                                multipleActivity.m((aa2) multipleActivity.v.get(position), position);
                            }
                        }
                    }
                }
                break;
        }
    }
}
