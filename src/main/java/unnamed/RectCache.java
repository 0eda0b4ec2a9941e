/*
 * On construction, fills two arrays with the rects that the wrapper's impl returns for each
 * single-bit type from 1 to 512. Each result is stored at the slot that RectIndex.indexOf gives
 * for that type.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class RectCache {
    public final Rect[][] fullRects;
    public final Rect[][] innerRects;

    public RectCache() {
        this(new WindowInsetsWrapper());
    }

    public RectCache(WindowInsetsWrapper insetsWrapper) {
        this.fullRects = new Rect[10][];
        this.innerRects = new Rect[10][];
        loadRects(insetsWrapper);
    }

    public final void init() {
    }

    public void loadRects(WindowInsetsWrapper insetsWrapper) {
        // i doubles from 1 to 512, which makes ten values, as many as the arrays have slots.
        for (int i = 1; i <= 512; i <<= 1) {
            List<Rect> list = insetsWrapper.impl.getRects(i);
            int i2 = RectIndex.indexOf(i);
            Rect[] rectArr = new Rect[list.size()];
            list.toArray(rectArr);
            this.fullRects[i2] = rectArr;
            // Type 8 gets no inner rects, so its innerRects slot stays null and readers must check
            // for that.
            if (i != 8) {
                List<Rect> list2 = insetsWrapper.impl.getInnerRects(i);
                Rect[] rectArr2 = new Rect[list2.size()];
                list2.toArray(rectArr2);
                this.innerRects[i2] = rectArr2;
            }
        }
    }
}
