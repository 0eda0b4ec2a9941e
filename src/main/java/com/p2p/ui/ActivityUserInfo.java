/*
 * Edits the current user's nickname, description and avatar. onCreate fills the form from
 * psouDataManager.currentUser. When that is null, it instead asks the message manager for the
 * device info by myMid, and the JsonMessage status 10 handler fills the form later. Two activity
 * result launchers, one for picking an image and one for taking a picture, share
 * AvatarResultCallback with modes 0 and 1. ApiResponse events complete the flow: a successful
 * avatar upload shows avatarBitmap, and any update_info reply re-requests the user data and closes
 * the screen.
 */
package com.p2p.ui;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.p2p.main.HSApplication;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import unnamed.ApiResponse;
import unnamed.AvatarClickListener;
import unnamed.AvatarResultCallback;
import unnamed.BaseMenuActivity;
import unnamed.ClickListener;
import unnamed.DisplayOptions;
import unnamed.DisplayOptionsBuilder;
import unnamed.DispatchAdapter;
import unnamed.DrawableHelper;
import unnamed.InsetsCompat;
import unnamed.InsetsListener;
import unnamed.JsonMessage;
import unnamed.PickImageContract;
import unnamed.RequestSender;
import unnamed.ActivityResultLauncher;
import unnamed.RoundedCorners;
import unnamed.SearchHistoryViewHolder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TakePictureContract;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.ViewInsets;

import vip.psou.pchat.R;

public class ActivityUserInfo extends BaseMenuActivity {

    public static final int NONE = 0;
    public DrawableHelper imageManager;
    public RequestSender requestSender;
    public UserManager userManager;
    /**
     * Both launchers are registered as field initialisers, before the activity starts, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new PickImageContract(), new AvatarResultCallback(this, 0));
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new TakePictureContract(), new AvatarResultCallback(this, 1));

    public final SearchHistoryViewHolder views = new SearchHistoryViewHolder(2);

    /**
     * Shown in the avatar view only after an avatar upload reply with ret 0.
     */
    public Bitmap avatarBitmap = null;
    /**
     * Reset to false in onCreate; set to true when an existing avatar starts loading or an upload
     * succeeds.
     */
    public boolean avatarChanged = false;
    public UserInfo userInfo = null;

    /**
     * Needs userInfo to be non-null and the views to be bound; called from onCreate and from the
     * status 10 handler.
     */
    public final void fillUserInfo() {
        ((EditText) views.nicknameView).setText(userInfo.nickname);
        ((EditText) views.descView).setText(userInfo.desc);
        // With an avatar, the image loads through DrawableHelper with rounded corners and disk
        // caching, using the default avatar drawable while loading, when empty and on failure.
        // Without one, only the prompt text is set.
        if (userInfo.hasAvatar) {
            DisplayOptionsBuilder builder = new DisplayOptionsBuilder();
            builder.loadingDrawableId = R.drawable.avatar;
            builder.emptyDrawableId = R.drawable.avatar;
            builder.displayer = new RoundedCorners(20, 6);
            builder.failDrawableId = R.drawable.avatar;
            builder.cacheOnDisk = true;
            DisplayOptions displayOptions = new DisplayOptions(builder);
            imageManager.displayImage(userInfo.avatarUrl, (ImageView) views.avatarView, displayOptions, new DispatchAdapter(this, 7));
            // Set as soon as loading is requested, not when the image arrives.
            avatarChanged = true;
        } else
            ((TextView) views.imagePromptView).setText("点击设置");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        imageManager = DrawableHelper.getInstance();
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_user_info, null);
        setContentView(rootView);
        InsetsListener insetsListener = new InsetsListener(13);
        WeakHashMap viewMap = ViewInsets.viewMap;
        InsetsCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        views.avatarView = (ImageView) findViewById(R.id.iv_avatar);
        views.okButton = (Button) findViewById(R.id.bt_ok);
        views.nicknameView = (EditText) findViewById(R.id.et_nickname);
        views.loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        views.imagePromptView = (TextView) findViewById(R.id.tv_imageprompt);
        views.descView = (EditText) findViewById(R.id.et_desc);
        HSApplication app = application;
        userManager = app.sessionMgr;
        requestSender = app.messageMgr;
        avatarChanged = false;
        getIntent();
        userInfo = psouDataManager.currentUser;
        // A null current user triggers a fetch; the status 10 handler then reads currentUser again
        // and fills the form.
        if (userInfo == null) 
            requestSender.requestDeviceInfo(psouDataManager.myMid);
        else
            fillUserInfo();
        // Listeners are bound in both cases, so the OK button works even before the form is
        // filled.
        bindClickListeners();
    }

    @Override
    public final int bindClickListeners() {
        ((ImageView) views.avatarView).setOnClickListener(new AvatarClickListener(this));
        ((Button) views.okButton).setOnClickListener(new ClickListener(this, 8));
        // This class's two listeners are set first, then the base class adds its own.
        super.bindClickListeners();
        return NONE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiResponse event) {
        // Only responses with code 1 are handled; a missing or non-integer "ret" logs the error
        // and ignores the event.
        if (event.code == 1) {
            int ret = -1;
            try {
                ret = event.json.getInt("ret");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // The action strings must match the request paths exactly, or the reply is silently
            // ignored.
            if (event.action.equals("post/avatar.py/upload")) {
                if (ret == 0) {
                    avatarChanged = true;
                    ((ImageView) views.avatarView).setImageBitmap(avatarBitmap);
                }
            } else if (event.action.equals("u.py/update_info")) {
                // Any update_info reply, whatever its ret value, refreshes the user data and
                // closes the screen.
                requestSender.requestDeviceInfo(psouDataManager.myMid);
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JsonMessage event) {
        if (event.status == 32)
            return;
        if (event.status == 10) {
            userInfo = psouDataManager.currentUser;
            fillUserInfo();
        } else if (event.status == 2) {
            RelativeLayout loadingView = (RelativeLayout) views.loadingView;
            loadingView.setVisibility(View.VISIBLE);
        } else if (event.status == 1) {
            RelativeLayout loadingView = (RelativeLayout) views.loadingView;
            loadingView.setVisibility(View.GONE);
        }
    }
}
