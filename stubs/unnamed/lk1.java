// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

/** The selection callback of a media grid item: its picker fragment. */
public class lk1 {
    public qk1 a;
}
