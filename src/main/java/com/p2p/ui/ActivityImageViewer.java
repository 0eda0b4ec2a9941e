/*
 * Shows one image full screen with pan and zoom, loaded from the "url" extra through the
 * DrawableHelper loader, or from the local "path" extra when no URL is given. onCreate sets up the
 * title bar, whose left and right labels get ImageViewerClickListener indices 0 and 1, then picks
 * the source and binds the listeners.
 */
package com.p2p.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import unnamed.BaseActivity;
import unnamed.DisplayOptions;
import unnamed.DrawableHelper;
import unnamed.ImageViewerClickListener;
import unnamed.InsetsListener;
import unnamed.LoaderConfig;
import unnamed.PChatHelper;
import unnamed.WrapperDispatcher;
import unnamed.X86BcjDecoder;

import vip.psou.pchat.R;

public class ActivityImageViewer extends BaseActivity {

    /**
     * Holds the left and right title labels, assigned in onCreate.
     */
    public final PChatHelper titleViews = new PChatHelper(3, false);
    public String imageUrl;
    public SubsamplingScaleImageView imageView;
    public DrawableHelper imageLoader;
    public int pendingIndex = 0;

    public final void showLocalImage(String imagePath) {
        // Pan, scale and DPI settings are applied before setImage hands the view its source.
        this.imageView.setOrientation(-1);
        this.imageView.setPanEnabled(true);
        this.imageView.setPanLimit(1);
        this.imageView.setMinimumScaleType(3);
        this.imageView.setMinimumDpi(10);
        this.imageView.setImage(ImageSource.uri(imagePath));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(1);
        getWindow().addFlags(0x1000);
        setContentView(R.layout.activity_imageviewer);
        this.titleViews.primary =  findViewById(R.id.tv_left);
        this.titleViews.secondary = findViewById(R.id.tv_right);
        this.imageLoader = DrawableHelper.getInstance();
        this.imageView = (SubsamplingScaleImageView) findViewById(R.id.iv_main);
        this.imageUrl = getIntent().getStringExtra("url");
        setTitleText("图片浏览");
        initTitleBar(false);
        ((TextView) this.titleViews.primary).setOnClickListener(new ImageViewerClickListener(this, 0));
        ((TextView) this.titleViews.secondary).setOnClickListener(new ImageViewerClickListener(this, 1));
        // A null or empty "url" extra means the image is a local file named by the "path" extra.
        if (TextUtils.isEmpty(this.imageUrl)) {
            this.showLocalImage(getIntent().getStringExtra("path"));
        } else {
            DrawableHelper imageCacheLoader = this.imageLoader;
            String imageUrl = this.imageUrl;
            WrapperDispatcher imageLoadingListener = new WrapperDispatcher(this, 3);
            LoaderConfig configuration = (LoaderConfig) imageCacheLoader.config;
            // The loader needs its configuration; without it the error helper is called and
            // onCreate returns before bindClickListeners.
            if (configuration == null) {
                InsetsListener.throwIllegalState("ImageLoader must be init with configuration before using");
                return;
            }

            // Without a configured maximum size the image is loaded at screen size
            DisplayMetrics displayMetrics = configuration.resources.getDisplayMetrics();
            // Example: maxWidth 0 and maxHeight 800 on a 1080×2340 screen give a 1080×800 target.
            int width = configuration.maxWidth;
            int height = configuration.maxHeight;
            if (width <= 0) {
                width = displayMetrics.widthPixels;
            }
            if (height <= 0) {
                height = displayMetrics.heightPixels;
            }
            X86BcjDecoder targetImageSize = new X86BcjDecoder(width, height, 3, (byte) 0);
            // The URL and target size go to the loader with the configured default display
            // options, and the WrapperDispatcher is passed as the loading listener.
            PChatHelper imageLoadingInfo = new PChatHelper(imageUrl, targetImageSize, 16, false);
            DisplayOptions options = ((LoaderConfig) imageCacheLoader.config).defaultOptions;
            imageCacheLoader.display(imageUrl, imageLoadingInfo, options, imageLoadingListener);
        }
        this.bindClickListeners();
    }
}
