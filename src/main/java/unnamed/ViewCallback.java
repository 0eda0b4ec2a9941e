/*
 * Single-method callback interface that is invoked with a View through onViewAttached.
 */
package unnamed;

import android.view.View;

public interface ViewCallback {
  void onViewAttached(View view);
}
