/*
 * Uses the view tag under iv_pchat_bg as the only record of blur state: it holds the sharp
 * drawable while the view is blurred and is null otherwise. Each blur starts from the tagged
 * original, so repeated blur beats never blur an image that is already blurred.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.valrinix.ui.ActivityPChatPlay;

import vip.psou.pchat.R;

/** Script beat blur_bg: blurs the background image, or ({"blur":false}) puts the sharp one back. */
public final class BlurBackgroundTask implements Runnable {
    public final ActivityPChatPlay host;
    public final boolean blur;
    public final BlurManager manager;

    public BlurBackgroundTask(ActivityPChatPlay host, boolean blur, BlurManager manager) {
        this.host = host;
        this.blur = blur;
        this.manager = manager;
    }

    @Override
    public final void run() {
        ImageView bg = (ImageView) host.views.bgImage;
        Object sharp = bg.getTag(R.id.iv_pchat_bg);
        if (!blur) {
            if (sharp != null) bg.setImageDrawable((Drawable) sharp);
            // The tag is cleared even when nothing was blurred.
            bg.setTag(R.id.iv_pchat_bg, null);
            return;
        }
        Drawable current = sharp != null ? (Drawable) sharp : bg.getDrawable();
        if (current == null) return;
        Bitmap blurred = manager.blur(current);
        // A drawable without a size gives null, which leaves both the view and the tag unchanged.
        if (blurred == null) return;
        bg.setTag(R.id.iv_pchat_bg, current);
        bg.setImageDrawable(new BitmapDrawable(host.getResources(), blurred));
        // Fades from half to full opacity over 500 ms.
        bg.setAlpha(0.5f);
        bg.animate().alpha(1f).setDuration(500L);
    }
}
