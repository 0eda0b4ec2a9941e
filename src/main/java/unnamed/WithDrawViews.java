/*
 * Groups the withdraw screen's view references, which stay null until assigned, with a kind fixed
 * at construction.
 */
package unnamed;

/** Views of activity_purse_withdraw. */
public final class WithDrawViews {
    public final int kind;
    public Object submitButton;
    public Object moneyInput;
    public Object accountInput;
    public Object moneyView;

    public WithDrawViews(int kind, boolean shared) {
        this.kind = kind;
    }
}
