package unnamed;

import android.graphics.Rect;

/** Scales a camera preview to cover a target size, centred (the part outside the target is cropped). */
public class ScalingStrategy {
    public Rect scalePreview(PreviewSize preview, PreviewSize target) {
        float scale = Math.max(target.width / (float) preview.width, target.height / (float) preview.height);
        int width = Math.round(preview.width * scale);
        int height = Math.round(preview.height * scale);
        int left = (target.width - width) / 2;
        int top = (target.height - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
