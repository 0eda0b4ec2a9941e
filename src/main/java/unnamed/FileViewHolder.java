/*
 * Caches one row's views so they are looked up only once; the view fields start null, and the
 * context is fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one file manager row. */
public final class FileViewHolder {
    public final Context context;
    public TextView fileNameView;
    public ImageView iconView;
    public TextView fileSizeView;
    public ImageView previewView;

    public FileViewHolder(Context context) {
        this.context = context;
    }
}
