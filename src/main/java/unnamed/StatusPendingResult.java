package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** Pending result whose failed result is the status itself. */
public final class StatusPendingResult extends BasePendingResult {

  @Override
  public final ApiResult createFailedResult(Status status) {
    // No new object is built: the failing Status instance itself is the result.
    return status;
  }

  public StatusPendingResult(ApiClient client) {
    super(client);
  }
}
