/*
 * Ordered list of distinct string tags. The first tag added becomes primaryTag, and TagLists sort
 * by that tag. writeToJson stores primaryTag under "tag" and every tag under "list".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagList extends BaseManager implements Comparable {
    public String primaryTag;
    public final ArrayList tags;

    public TagList() {
        this.tags = new ArrayList();
        this.primaryTag = "";
    }

    public final void addTag(String tag) {
        boolean contains = this.tags.contains(tag);
        // Duplicates are dropped. For example, adding "a", "b", "a" leaves [a, b] with primary
        // "a".
        if (!contains) {
            int size = this.tags.size();
            if (size == 0) {
                int currentSize = this.tags.size();
                // The size here is always 0, so this test always passes and the first tag becomes
                // primary.
                if (currentSize != 1) {
                    this.primaryTag = tag;
                }
            }

            this.tags.add(tag);
        }

    }

    public final int compareTo(Object o) {
        TagList other = (TagList) o;
        // The comparison is lexicographic; a TagList with no tags keeps "" as its primary tag, so
        // it sorts before any tagged one.
        int result = this.primaryTag.compareTo(other.primaryTag);
        return result;
    }

    public final void writeToJson(JSONObject jso) {
        JSONArray list = new JSONArray();
        Iterator iterator = this.tags.iterator();

        // Both branches return, so this outer loop runs only once.
        while (true) {
            while (iterator.hasNext()) {
                Object item = iterator.next();
                String tag = (String) item;
                list.put(tag);
            }

            try {
                jso.put("tag", this.primaryTag);
                jso.put("list", list);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
