package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.valrinix.ui.ActivityPChatPlay;

/** Puts a role's body and emotion images on the role layer, fades it in, then runs the task. */
public final class RoleImageTask implements Runnable {
    public final ActivityPChatPlay host;
    public final Drawable stImage;
    public final Drawable emoImage;
    public final Avatar avatar;
    public final Runnable task;

    public RoleImageTask(ActivityPChatPlay host, Drawable stImage, Drawable emoImage, Avatar avatar, Runnable task) {
        this.host = host;
        this.stImage = stImage;
        this.emoImage = emoImage;
        this.avatar = avatar;
        this.task = task;
    }

    @Override
    public final void run() {
        PlayViews views = host.views;
        ((ImageView) views.stImage).setImageDrawable(stImage);
        ((ImageView) views.emotionImage).setImageDrawable(emoImage);
        views.roleLayout.setScaleX(avatar.scale);
        views.roleLayout.setScaleY(avatar.scale);
        views.roleLayout.setTranslationY(avatar.translationY * views.roleLayout.getHeight());
        host.fadeView(views.roleLayout, true, task, 300);
    }
}
