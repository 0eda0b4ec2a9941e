// Stand-in for com.davemorrissey.labs.subscaleview.ImageSource (not served on Maven Central):
// names the image a SubsamplingScaleImageView shows; a plain path is taken as a file.
package com.davemorrissey.labs.subscaleview;

import android.net.Uri;

public final class ImageSource {
    final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(String uri) {
        if (uri == null) {
            throw new NullPointerException("Uri must not be null");
        }
        if (!uri.contains("://")) {
            uri = "file://" + (uri.startsWith("/") ? "" : "/") + uri;
        }
        return new ImageSource(Uri.parse(uri));
    }
}
