/*
 * Both fields are public and start null until the owner assigns them.
 */
package unnamed;

/** A menu presenter: its menu and who is told when it opens or closes. */
public class MenuHolderBase {
    public Result menu;
    public MenuListener listener;
}
