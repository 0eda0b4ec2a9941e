/*
 * Callbacks for preview sizing, camera errors and the camera closing.
 */
package unnamed;

/** Told of the scanner camera's state. */
public interface CameraStateListener {
    void onPreviewSized();

    void onCameraError(Exception error);

    void onCameraClosed();
}
