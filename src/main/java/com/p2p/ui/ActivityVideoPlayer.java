package com.p2p.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BasePlayerActivity;
import unnamed.MenuClickListener;
import unnamed.PlayerHandler;
import unnamed.PlaylistParser;
import unnamed.VideoPlayerView;

import vip.psou.pchat.R;

public class ActivityVideoPlayer extends BasePlayerActivity {

    public final ArrayList<String> pendingItems = new ArrayList<String>();
    public int flag = 0;
    public PlaylistParser videoTask;
    public String videoUrl, filename;
    public PlayerHandler playerHandler;
    public VideoPlayerView videoView;
    public RelativeLayout videoHost;
    public TextView menuButton;

    @Override
    public final int initListeners() {
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videoplayer);
        videoUrl = getIntent().getStringExtra("url");
        filename = getIntent().getStringExtra("filename");

        // The filename extra becomes the title when present; otherwise a fixed title is used.
        if (TextUtils.isEmpty(filename)) {
            setTitle("视频播放");
        } else {
            setTitle(filename);
        }

        videoView = new VideoPlayerView(this);
        videoHost = (RelativeLayout) findViewById(R.id.rl_videohost);
        RelativeLayout.LayoutParams layParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Match-parent size and centring make the player fill the host layout.
        videoView.setLayoutParams(layParam);
        videoHost.addView(videoView);

        menuButton = (TextView) findViewById(R.id.tv_menu);
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = getIntent().getStringExtra("path");
        }
        // Calls the base class's initListeners directly rather than this class's override.
        super.initListeners();
        playerHandler = new PlayerHandler(this, 1);
        Message msg = new Message();
        if (videoUrl.toLowerCase().startsWith("http://")) {
            TextView menuView = (TextView) findViewById(menuViewId);
            menuView.setText("下载视频");
            setBackVisible(true);
            menuButton.setOnClickListener(new MenuClickListener(this, 0));
            msg.what = 1;
        } else {
            if (videoUrl.toLowerCase().endsWith("m3u8")) {
                setBackVisible(false);
                msg.what = 2;
            } else {
                msg.what = 1;
                setBackVisible(true);
                TextView menuView = (TextView) findViewById(menuViewId);
                menuView.setText("打开...");
                menuButton.setOnClickListener(new MenuClickListener(this, 1));
            }
        }
        // onCreate sends exactly one message, with what set to 1 or 2.
        playerHandler.sendMessage(msg);
    }
}
