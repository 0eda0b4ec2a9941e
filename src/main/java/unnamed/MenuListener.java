package unnamed;

/** Told when a menu panel opens or closes. */
public interface MenuListener {
}
