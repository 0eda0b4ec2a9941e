/*
 * An interface extending Android's IInterface that declares nothing of its own.
 */
package unnamed;

import android.os.IInterface;

public interface xv0 extends IInterface {
}
