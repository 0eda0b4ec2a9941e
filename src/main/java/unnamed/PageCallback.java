package unnamed;

import java.util.ArrayList;

public interface PageCallback {
    void onPageLoaded(ArrayList items, boolean hasMore);
}
