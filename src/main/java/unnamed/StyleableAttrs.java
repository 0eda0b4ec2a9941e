package unnamed;

/**
 * Attribute sets read with obtainStyledAttributes (each sorted by attribute id).
 */
public final class StyleableAttrs {
    /** 0 horizontal and 1 vertical offset of a drop-down. */
    public static final int[] LIST_POPUP_WINDOW = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    /** 0 background, 1 animation style and 2 overlap-anchor flag of a popup. */
    public static final int[] POPUP_WINDOW = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, android.R.attr.overlapAnchor};
}
