/*
 * Rating bar whose star drawables are loaded by a DrawableHelper from the ratingBarStyle
 * attributes, and whose measured width follows the width of the helper's tile bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

import vip.psou.pchat.R;

public final class BitmapRatingBar extends RatingBar {
    public final DrawableHelper drawableHelper;

    public BitmapRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        ThemeChecker.checkTheme(this, this.getContext());
        this.drawableHelper = new DrawableHelper(this, 1);
        this.drawableHelper.loadFromAttributes(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Requested width is the tile width times the star count, resolved against the parent's
        // spec. For example, a 24-pixel tile with 5 stars asks for 120 pixels. Height stays as
        // super measured it, and with no tile the default measurement stands.
        Bitmap tile = (Bitmap)this.drawableHelper.sampleTile;
        if (tile != null) {
            int width = tile.getWidth() * this.getNumStars();
            this.setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), this.getMeasuredHeight());
        }

    }
}
