/*
 * Applies window insets to the view stored at construction, in one of two ways chosen by kind, and
 * returns the insets it received.
 */
package unnamed;

import android.view.View;

import com.alipay.sdk.app.H5PayActivity;

public final class WindowInsetsApplier implements OnApplyInsetsListener {
    public final View view;
    public final int kind;

    public WindowInsetsApplier(View view, int n) {
        this.kind = n;
        this.view = view;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(final View view, final WindowInsetsWrapper insetsWrapper) {
        final int kind = this.kind;
        final View view2 = this.view;
        switch (kind) {
            case 0:
                final int sdkFlag = H5PayActivity.u;
                // Kind 0 pads the stored view, not the view argument. Top padding is the top
                // inset, bottom padding is the system bars' bottom inset, and there is no side
                // padding.
                view2.setPadding(0, insetsWrapper.getTop(), 0, insetsWrapper.compat.getSystemBars().bottom);
                return insetsWrapper;
            default:
                final InsetsCompat compat = insetsWrapper.compat;
                final Insets insets = compat.getInsets(8);
                final int bottom = insets.bottom;
                final Insets insets2 = compat.getInsets(2);
                final int bottom2 = insets2.bottom;
                final int n2 = bottom;
                // Other kinds lift the view by how far the type 8 bottom inset exceeds the type 2
                // one. For example, 800 and 120 give translationY -680, while a smaller type 8
                // inset gives 0.
                view2.setTranslationY(-Math.max(n2 - bottom2, 0));
                return insetsWrapper;
        }
    }
}
