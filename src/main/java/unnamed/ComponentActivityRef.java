package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.OnBackPressedDispatcher;

/**
 * The androidx ComponentActivity parts the screens use, on a plain Activity: the back dispatcher
 * and activity-result launchers.
 */
public class ComponentActivityRef extends Activity {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(new Runnable() {
        @Override
        public void run() {
            ComponentActivityRef.super.onBackPressed();
        }
    });
    private final SparseArray<Object[]> launchers = new SparseArray<>();
    private int nextRequestCode = 0xA000;
    private final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    public ActivityDelegate activityDelegate;

    public ActivityDelegate getActivityDelegate() {
        return activityDelegate;
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /** The launcher starts the contract's intent; its result is parsed and handed to callback. */
    public ActivityResultLauncher registerForActivityResult(final ActivityContract contract, final ActivityResultCallback callback) {
        final int requestCode = nextRequestCode++;
        launchers.put(requestCode, new Object[]{contract, callback});
        return new ActivityResultLauncher() {
            @Override
            public void launch(Object input) {
                startActivityForResult(contract.createIntent(ComponentActivityRef.this, input), requestCode);
            }

            @Override
            public void onSuccess(Object input) {
                launch(input);
            }

            @Override
            public void onFailure() {
                launchers.remove(requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] entry = launchers.get(requestCode);
        if (entry == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ((ActivityResultCallback) entry[1]).onActivityResult(((ActivityContract) entry[0]).parseResult(resultCode, data));
    }
}
