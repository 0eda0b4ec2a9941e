/*
 * Keeps the crop view so overlay changes can be applied to its image.
 */
package unnamed;

import com.yalantis.ucrop.view.UCropView;

/**
 * The crop overlay's listener: it holds the crop view whose image follows the overlay.
 */
public final class CropViewHolder {
    /**
     * Fixed at construction and never replaced.
     */
    public final UCropView view;

    public CropViewHolder(UCropView view) {
        this.view = view;
    }
}
