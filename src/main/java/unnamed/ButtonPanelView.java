package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holding three row layouts, a title, a submit button and six key-button slots; the
 * constructor allocates the slots empty and starts state at 1.
 */
public final class ButtonPanelView extends View {
    public RelativeLayout topRow;
    public RelativeLayout middleRow;
    public RelativeLayout bottomRow;
    public final Button[] keyButtons;
    public Button submitButton;
    public TextView title;

    public int state;

    public ButtonPanelView(Context context) {
        super (context);
        this.keyButtons = new Button[6];
        this.state = 1;
    }
}
