/*
 * A plain holder: the constructor sets only the final context, and every view field, including
 * progress, stays null until a caller assigns it, so readers must expect null.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one download list row. */
public final class DownloadViewHolder {
    public final Context context;
    public ProgressViews progress;
    public TextView content;
    public TextView fileSize;
    public Button startButton;
    public Button pauseButton;
    public Button openButton;
    public ImageView iconView;
    public TextView infoView;
    public TextView referTitleView;

    public DownloadViewHolder(Context context) {
        this.context = context;
    }
}
