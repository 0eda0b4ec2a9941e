package unnamed;

/** A list of web links (rows open their page, ActionClickListener kind 3). */
public abstract class WebLinkAdapter extends BaseListAdapter {
}
