// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

/** A cut (crop) item of the uCrop gallery: its position. */
public class ca2 {
    public int position;

    public int b() {
        return position;
    }
}
