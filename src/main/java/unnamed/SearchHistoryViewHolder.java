/*
 * Holds the views of one of three screens as untyped objects, with kind choosing the layout;
 * callers cast each field to its view class, and fields a layout lacks stay null.
 */
package unnamed;

/** The views of a screen, by kind: 0 activity_qrinfo, 1 activity_search_history, 2 activity_user_info. */
public final class SearchHistoryViewHolder {
    public final int kind;
    public Object avatarView;
    public Object okButton;
    public Object nicknameView;
    public Object loadingView;
    public Object imagePromptView;
    public Object descView;
    public Object contentView;
    public Object extraView;
    public Object detailView;
    public Object inputView;
    public Object actionButton;
    public Object actionText;

    public SearchHistoryViewHolder(int kind) {
        this.kind = kind;
    }
}
