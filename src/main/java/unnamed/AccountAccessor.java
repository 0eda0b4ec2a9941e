package unnamed;

import android.os.IInterface;

/** The binder interface through which an account's owner is reached. */
public interface AccountAccessor extends IInterface {
}
