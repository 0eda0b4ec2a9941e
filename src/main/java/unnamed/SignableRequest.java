/*
 * Carries what a signer needs. parameters stays null until set and keeps insertion order, while
 * headers starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A request to sign: its method (TextHelper.httpMethodName numbering), parameters and headers.
 */
public class SignableRequest {
    public int method;
    public LinkedHashMap parameters;
    public final HashMap headers = new HashMap();
    public boolean regionUnset;
}
