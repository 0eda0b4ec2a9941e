package unnamed;

import java.util.LinkedHashMap;

/** Request headers by name, in the order they were added. */
public class HeaderMap extends LinkedHashMap {
}
