/*
 * Holds the scene player's views: background, role, dialog, narration, chat and overlay layers,
 * plus a debug text. Each field is null until bound, and dialog and narration each pair a text
 * view with its scroll view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The scene player's views, bound in ActivityPChatPlay.run(). */
public final class PlayViews {
    public View bgContainer;
    public View bgImage;
    public View bgMask;
    public View stImage;
    public View emotionImage;
    public ViewGroup roleLayout;
    public ViewGroup dlgLayout;
    public View dlgText;
    public View dlgScroll;
    public ViewGroup narrationLayout;
    public View narrationText;
    public View narrationScroll;
    public View debugText;
    public ViewGroup chatLayout;
    public ViewGroup bottomLayout;
    public ViewGroup loadingLayout;
    public ViewGroup maskLayout;
}
