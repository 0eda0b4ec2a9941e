// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

/** An image item of the uCrop gallery. */
public class aa2 {
}
