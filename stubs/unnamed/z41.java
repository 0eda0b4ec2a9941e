// Stand-in for an obfuscated internal class of a UI library (PictureSelector, uCrop or AppCompat;
// none is served as a jar): only the members the app code touches.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A media album (folder): id a, name, its loaded media, the page state. */
public class z41 {
    public long a;
    public String name = "";
    public List media = new ArrayList();
    public List r;
    public int s;
    public boolean t;

    public String b() {
        return name;
    }

    public List a() {
        return media;
    }
}
