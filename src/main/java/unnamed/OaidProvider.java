/*
 * Declares a lookup that returns the OAID string for a given Context.
 */
package unnamed;

import android.content.Context;

public interface OaidProvider {
    String getOaid(Context context);
}
