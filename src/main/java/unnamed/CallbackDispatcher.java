/*
 * Routes camera and preview callbacks to one of several targets, chosen by the kind given at
 * construction. With kind 0 the target is a BarcodeView, and every public callback is re-sent to
 * each CallbackDispatcher in that view's list u, so dispatchers can nest. With kind 1 the target
 * is a CameraManager: resuming finishes its activity once the camera is closed, and a camera error
 * shows a fixed string resource. Any other kind treats the target as a ViewfinderView, and only
 * updateFramingRect acts on it.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;

import vip.psou.pchat.R;

public final class CallbackDispatcher {

    /**
     * Selects the branch taken in each callback. It must match the runtime type of target, or the
     * casts below throw ClassCastException.
     */
    public final int kind;

    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onStart() {
    }

    private final void onFailure(Exception error) {
    }

    private final void onStop() {
    }

    private final void onDestroy() {
    }

    private final void onPause() {
    }

    private final void onCreate() {
    }

    private final void onResumeInternal() {
    }

    public final void onResume() {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            case 0: {
                // The size is read once before the loop, so listeners appended during dispatch are
                // not called this round. Every kind 0 branch below uses the same loop.
                ArrayList listeners = ((BarcodeView) object).u;
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((CallbackDispatcher) listener).onResume();
                }
                return;
            }
            case 1: {
                CameraManager cameraManager = (CameraManager) object;
                // Nothing happens while the camera is still open. The activity is finished only
                // after closed has been set.
                if (cameraManager.closed) {
                    Log.d("mp", "Camera closed; finishing activity");
                    cameraManager.activity.finish();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public final void onCameraError(Exception error) {
        int n2 = this.kind;
        Object object = this.target;
        switch (n2) {
            case 0: {
                ArrayList listeners = ((BarcodeView) object).u;
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object next = listeners.get(i);
                    i++;
                    ((CallbackDispatcher) next).onCameraError(error);
                }
                return;
            }
            // The exception itself is not shown; the user sees only the text of the string
            // resource.
            case 1: {
                ((CameraManager) object).showError(((CameraManager) object).activity.getString(R.string.zxing_msg_camera_framework_bug));
                return;
            }
            default: {
                return;
            }
        }
    }

    public final void updateFramingRect() {
        int n = this.kind;
        Object o = this.target;
        switch (n) {
            case 0: {
                ArrayList listeners = ((BarcodeView) o).u;
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object next = listeners.get(i);
                    i++;
                    ((CallbackDispatcher) next).updateFramingRect();
                }
                return;
            }
            // Kind 1 has nothing to do when the framing changes and falls out of the switch.
            case 1: {
                break;
            }
            default:
                final ViewfinderView viewfinderView = (ViewfinderView) o;
                final FramingProvider framingProvider = viewfinderView.t;
                if (framingProvider != null) {
                    final Rect framingRect = framingProvider.getFramingRect();
                    final PreviewSize previewSize = viewfinderView.t.getPreviewSize();
                    // Both values are stored together only when the provider returns both. A
                    // provider that is not ready yet leaves the view's earlier rect and size in
                    // place.
                    if (framingRect != null && previewSize != null) {
                        viewfinderView.u = framingRect;
                        viewfinderView.v = previewSize;
                    }
                }
                // Redraw is requested even when no provider is set or nothing was copied.
                viewfinderView.invalidate();
                break;
        }
    }

    public final void onSurfaceChanged() {
        // Only BarcodeView targets react to surface changes and release; other kinds ignore these
        // calls.
        if (this.kind == 0) {
            ArrayList listeners = ((BarcodeView) this.target).u;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object next = listeners.get(i);
                i++;
                ((CallbackDispatcher) next).onSurfaceChanged();
            }
        }
    }

    public final void onRelease() {
        if (this.kind == 0) {
            ArrayList listeners = ((BarcodeView) this.target).u;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object next = listeners.get(i);
                i++;
                ((CallbackDispatcher) next).onRelease();
            }
        }
    }
}
