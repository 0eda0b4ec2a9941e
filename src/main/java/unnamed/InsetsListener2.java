package unnamed;

import android.view.View;

public interface InsetsListener2 {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets);
}
