/*
 * Mutable holder of object slots whose meaning depends on kind; the two-argument form fills first
 * and second and sets kind 0.
 */
package unnamed;

/**
 * A small holder shared by several screens and tasks. Kind 3 holds the image lab's views, kind 4 the
 * search screen's and kind 17 the QR promotion panel's; the two-value form pairs two objects.
 */
public final class JsScope {
    /**
     * Shared kind 0 instance whose slots all start null.
     */
    public static final JsScope instance = new JsScope(0, false);

    public final int kind;
    public Object first;
    public Object second;

    public Object mainImage;
    public Object layerImage;
    public Object logText;
    public Object logScroll;

    public Object searchButton;
    public Object searchInput;
    public Object menuView;
    public Object clearView;

    public Object promoLayout;
    public Object closeView;
    public Object buyButton;
    public Object helpView;

    public JsScope(int kind, boolean shared) {
        this.kind = kind;
    }

    public JsScope(Object first, Object second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }
}
