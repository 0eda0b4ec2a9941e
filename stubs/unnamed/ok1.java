// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

/** Receives a page of media of an album. */
public class ok1 {
    public final mk1 owner;
    public final int kind;

    public ok1(mk1 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
