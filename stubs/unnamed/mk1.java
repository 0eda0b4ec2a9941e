// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

/** The album-list callback: its picker fragment. */
public class mk1 {
    public qk1 a;
}
