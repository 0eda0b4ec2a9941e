// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

/** The uCrop gallery adapter: e its callback, d the selected position; c redraws an item. */
public class da2 {
    public z92 e;
    public int d;

    public void c(int position) {
    }
}
