/*
 * Builds the JSON for the cashier "main" request through the shared ApiRequest helper.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends ApiRequest {
    @Override
    public final JSONObject getCashierMainJson()
        throws JSONException {
        return ApiRequest.buildJson("cashier", "main");
    }
}
