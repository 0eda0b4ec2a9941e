// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

/** The album list adapter: its item-click callback. */
public class uj1 {
    public mk1 e;
}
