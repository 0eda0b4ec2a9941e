package unnamed;

/** Base of the screen-event managers. */
public abstract class ActivityMgrBase {
}
