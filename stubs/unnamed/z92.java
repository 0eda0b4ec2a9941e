// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

/** The uCrop gallery adapter callback: b is the crop activity. */
public class z92 {
    public Object b;
}
