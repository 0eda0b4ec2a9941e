package unnamed;

/** Views of activity_user_info. */
public final class SearchHistoryViewHolder {
    public final int kind;
    public Object avatarView;
    public Object okButton;
    public Object nicknameView;
    public Object loadingView;
    public Object imagePromptView;
    public Object descView;
    public Object titleView;

    public SearchHistoryViewHolder(int kind) {
        this.kind = kind;
    }
}
