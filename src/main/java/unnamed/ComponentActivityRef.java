package unnamed;

import android.app.Activity;

public class ComponentActivityRef extends Activity {
}
