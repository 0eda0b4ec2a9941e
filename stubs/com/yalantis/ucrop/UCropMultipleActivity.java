// Stand-in for com.yalantis.ucrop.UCropMultipleActivity (uCrop is an AAR, not usable here): holds
// the images listed in com.yalantis.ucrop.CropTotalDataSource (y) and the MIME types not to crop
// (G, from com.yalantis.ucrop.SkipCropMimeType); the gallery code switches between them with m(),
// and the crop button crops the one shown, as UCropActivity does. The gallery adapter C and item
// list v belong to the code that drives it.
package com.yalantis.ucrop;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;

import unnamed.da2;

public class UCropMultipleActivity extends UCropActivity {
    /** True while a crop is being saved: gallery clicks are ignored. */
    public boolean E;
    /** Source paths, one per gallery item. */
    public final ArrayList y = new ArrayList();
    /** MIME types that are not cropped. */
    public final ArrayList G = new ArrayList();
    public da2 C;
    public final ArrayList v = new ArrayList();
    public int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA + "CropTotalDataSource");
        if (paths != null) {
            y.addAll(paths);
        }
        ArrayList<String> skip = getIntent().getStringArrayListExtra(EXTRA + "SkipCropMimeType");
        if (skip != null) {
            G.addAll(skip);
        }
        super.onCreate(savedInstanceState);
    }

    /** The MIME type of a path or Uri, from its file extension, or "image/jpeg". */
    public String j(String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type != null ? type : "image/jpeg";
    }

    /** Switches cropping to the gallery item at position. */
    public void m(Object item, int position) {
        current = position;
        String path = (String) y.get(position);
        loadImage(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
    }
}
