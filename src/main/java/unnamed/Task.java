/*
 * Interface with one action: launching the camera.
 */
package unnamed;

public interface Task {
    void launchCamera();
}
