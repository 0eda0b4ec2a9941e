package unnamed;

import android.view.View;

public interface InsetsListener2 {
    WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 windowInsets);
}
