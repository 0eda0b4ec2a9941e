package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class RectCache {
    public final Rect[][] fullRects;
    public final Rect[][] innerRects;

    public RectCache() {
        this(new WindowInsetsWrapper());
    }

    public RectCache(WindowInsetsWrapper windowInsets2) {
        this.fullRects = new Rect[10][];
        this.innerRects = new Rect[10][];
        loadRects(windowInsets2);
    }

    public final void init() {
    }

    public void loadRects(WindowInsetsWrapper windowInsets2) {
        for (int i = 1; i <= 512; i <<= 1) {
            List<Rect> list = windowInsets2.impl.getRects(i);
            int i2 = RectIndex.indexOf(i);
            Rect[] rectArr = new Rect[list.size()];
            list.toArray(rectArr);
            this.fullRects[i2] = rectArr;
            if (i != 8) {
                List<Rect> list2 = windowInsets2.impl.getInnerRects(i);
                Rect[] rectArr2 = new Rect[list2.size()];
                list2.toArray(rectArr2);
                this.innerRects[i2] = rectArr2;
            }
        }
    }
}
