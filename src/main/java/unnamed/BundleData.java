/*
 * An immutable record set once in the constructor, with its arguments in the same order as the
 * parcel's fields.
 */
package unnamed;

import android.os.Bundle;

/** The texts and bundles that BundleDataCreator reads from a safe-parcel (fields 1 to 6). */
public final class BundleData {
    public final String firstText;
    public final Bundle firstBundle;
    public final Bundle secondBundle;
    public final String optionalText;
    public final String secondText;
    public final String thirdText;

    /**
     * The bundles are kept as references, not copied, so later changes to a bundle show through.
     */
    public BundleData(String firstText, Bundle firstBundle, Bundle secondBundle, String optionalText, String secondText, String thirdText) {
        this.firstText = firstText;
        this.firstBundle = firstBundle;
        this.secondBundle = secondBundle;
        this.optionalText = optionalText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
