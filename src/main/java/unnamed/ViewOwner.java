package unnamed;

/** A view's owner, with the popup it may show. */
public class ViewOwner {
    public PopupController popup;
}
