/*
 * A click listener that starts the activity's cameraLauncher with an image MIME filter as its
 * input.
 */
package unnamed;

import android.view.View;

import com.p2p.ui.ActivityUserInfo;

/** The avatar of the profile editor: picks an image, which AvatarResultCallback then crops and uploads. */
public final class AvatarClickListener implements View.OnClickListener {
    public final ActivityUserInfo activity;

    public AvatarClickListener(ActivityUserInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cameraLauncher.a("image/*");
    }
}
