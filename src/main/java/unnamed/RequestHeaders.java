package unnamed;

import java.util.ArrayList;

/** The extra request headers of a download (HeaderEntry items). */
public final class RequestHeaders {
    public ArrayList headers;
}
