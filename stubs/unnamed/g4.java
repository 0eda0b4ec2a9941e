// Stand-in for an obfuscated internal class of a UI library (AppCompat's ActionMenuItem; not
// served as a jar): a plain menu item holding what it is given.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class g4 implements MenuItem {
    public int p, r, A;
    public Object w, x;
    public boolean y, z;
    public Context t;
    public CharSequence a;
    private CharSequence condensed;
    private Drawable icon;
    private Intent intent;
    private char numeric, alpha;
    private boolean checkable, checked, visible = true, enabled = true;
    private OnMenuItemClickListener clickListener;

    /**
     * Every instance reports android.R.id.home as its id, with group and order 0, whatever item it
     * stands for; AppCompat's ActionMenuItem instead returns the id, group and order given to its
     * constructor.
     */
    @Override public int getItemId() { return android.R.id.home; }
    @Override public int getGroupId() { return 0; }
    @Override public int getOrder() { return 0; }
    @Override public MenuItem setTitle(CharSequence title) { a = title; return this; }
    @Override public MenuItem setTitle(int title) { a = t.getString(title); return this; }
    @Override public CharSequence getTitle() { return a; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { condensed = title; return this; }
    @Override public CharSequence getTitleCondensed() { return condensed != null ? condensed : a; }
    @Override public MenuItem setIcon(Drawable d) { icon = d; return this; }
    @Override public MenuItem setIcon(int iconRes) { icon = t.getDrawable(iconRes); return this; }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setIntent(Intent i) { intent = i; return this; }
    @Override public Intent getIntent() { return intent; }
    @Override public MenuItem setShortcut(char n, char c) { numeric = n; alpha = c; return this; }
    @Override public MenuItem setNumericShortcut(char n) { numeric = n; return this; }
    @Override public char getNumericShortcut() { return numeric; }
    @Override public MenuItem setAlphabeticShortcut(char c) { alpha = c; return this; }
    @Override public char getAlphabeticShortcut() { return alpha; }
    @Override public MenuItem setCheckable(boolean b) { checkable = b; return this; }
    @Override public boolean isCheckable() { return checkable; }
    @Override public MenuItem setChecked(boolean b) { checked = b; return this; }
    @Override public boolean isChecked() { return checked; }
    @Override public MenuItem setVisible(boolean b) { visible = b; return this; }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setEnabled(boolean b) { enabled = b; return this; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener l) { clickListener = l; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int actionEnum) { }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
    /**
     * Both setActionView overloads and setActionProvider drop their argument and return this,
     * unlike AppCompat's ActionMenuItem, which throws UnsupportedOperationException from them.
     */
    @Override public MenuItem setActionView(View view) { return this; }
    @Override public MenuItem setActionView(int resId) { return this; }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider p) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener l) { return this; }
}
