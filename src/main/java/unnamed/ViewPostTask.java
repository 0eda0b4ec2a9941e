/*
 * A Runnable whose kind picks one UI step to run on target, cast to the type that kind expects;
 * kind 7 reposts itself to animate across frames, and unknown kinds do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.nortavia.ui.ActivityMainHost;

/**
 * Small posted steps, chosen by kind. 3: the image lab's log scrolls to its newest line. 7: the
 * image lab's mix_elf step draws the emote into the rectangle read by ImageLayoutTask, moving it
 * down 10 px a step until max_y, and saves the last frame as work/output/<base>.
 */
public final class ViewPostTask implements Runnable {
    public final Object target;
    public final int kind;

    public ViewPostTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                ActivityMainHost host = (ActivityMainHost) this.target;
                ((ScrollView) host.viewHolder.logScroll).fullScroll(View.FOCUS_DOWN);
                break;
            }
            // Only restores a position when the "<key>_saved" flag is set, and falls back to the
            // view's current coordinate when no value is stored.
            case 13: {
                // Puts a dragged view back where ViewTouchListener saved it.
                DragManager drag = (DragManager) this.target;
                // Mode 0 is Context.MODE_PRIVATE.
                android.content.SharedPreferences prefs = drag.view.getContext().getSharedPreferences("drag_manager_prefs", 0);
                if (prefs.getBoolean(drag.key + "_saved", false)) {
                    drag.view.setX(prefs.getFloat(drag.key, drag.view.getX()));
                    drag.view.setY(prefs.getFloat(drag.key, drag.view.getY()));
                }
                break;
            }
            case 7: {
                ImageLayoutTask task = (ImageLayoutTask) this.target;
                Bitmap emote = BitmapUtil.loadBitmap("work/" + task.title);
                if (emote == null) {
                    // A missing emote is logged and the animation stops without reposting.
                    task.host.log("图片不存在");
                    return;
                }
                // Each frame starts from a fresh mutable copy of the untouched base bitmap, so
                // earlier frames leave no trail.
                Bitmap frame = task.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Rect rect = new Rect(task.left, task.top, task.right, task.bottom);
                rect.offset(task.offsetX, task.offsetY);
                // A null source rect draws the whole emote scaled into rect.
                new Canvas(frame).drawBitmap(emote, null, rect, null);
                ImageView imageView = (ImageView) task.host.viewHolder.mainImage;
                imageView.setImageBitmap(frame);
                // The state lives in task, so each repost of this same runnable moves one step:
                // with offsetY 0 and index 25, frames draw at 0, 10 and 20, then the frame at 20
                // is saved.
                if (task.offsetY + 10 <= task.index) {
                    task.offsetY += 10;
                    // Waits 100 ms between frames; posting on the image view runs the next step on
                    // its UI thread.
                    imageView.postDelayed(this, 100L);
                } else {
                    FileUtils.saveBitmap(frame, PathBuilder.build("work/output", task.url));
                    task.host.log("已更新");
                }
                break;
            }
        }
    }
}
