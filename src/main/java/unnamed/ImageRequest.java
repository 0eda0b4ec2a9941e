/*
 * Immutable pairing of an image uri with the ImageView it is shown in; callbacks read both fields.
 */
package unnamed;

import android.widget.ImageView;

/** One image load: its uri and the view it shows in. */
public final class ImageRequest {
    public final String uri;
    public final ImageView view;

    public ImageRequest(String uri, ImageView view) {
        this.uri = uri;
        this.view = view;
    }
}
