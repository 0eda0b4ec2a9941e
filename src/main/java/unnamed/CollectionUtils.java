package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionUtils {
    public static Set toSet(int[] values) {
        LinkedHashSet set = new LinkedHashSet();
        for (int value : values) {
            set.add(value);
        }
        return set;
    }
}
