/*
 * Holds one saved search. readFromJson rebuilds compounds and search times from stored JSON,
 * addCompound keeps a deduplicated list of every tag, and getWord gives the identity used by
 * equals, hashCode and sorting. Callers fill magnets, webpages and the paging and status fields
 * directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One saved search of SearchMgr: its compounds (a TagList per word with its synonyms), its search
 * times (newest first) and the magnets and web pages found for it.
 */
public class TorrentInfo implements Comparable {
    /**
     * A random UUID with dashes removed, 32 hex characters; kept unless readFromJson finds a
     * "sid".
     */
    public String sid = UUID.randomUUID().toString().replace("-", "");
    public final ArrayList<TagList> compounds = new ArrayList<>();
    public final ArrayList<String> compoundNames = new ArrayList<>();
    public final ArrayList<TimestampRecord> searchTimes = new ArrayList<>();
    public final ArrayList<TorrentItem> magnets = new ArrayList<>();
    public final ArrayList<WebpageResult> webpages = new ArrayList<>();
    public Integer pinned = 0;
    public boolean temporary;
    /** The last web-page page asked for (-1: none yet); totalPages is the last magnet page's. */
    public int page = -1;
    public int totalPages;
    public int btihStatus;
    public int webPageStatus;

    public final void addCompound(TagList tagList) {
        compounds.add(tagList);
        // Tags from every compound enter compoundNames once each, in first-seen order; a tag that
        // isn't a String makes the cast throw.
        for (Object tag : tagList.tags) {
            if (!compoundNames.contains(tag)) compoundNames.add((String) tag);
        }
    }

    /** Reads an entry written by SearchMgr.save(). */
    public final void readFromJson(JSONObject entry) {
        // Appends to compounds and searchTimes without clearing them, so reading into a filled
        // object adds to its lists.
        sid = entry.optString("sid", sid);
        JSONArray list = entry.optJSONArray("compounds");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject compound = list.optJSONObject(i);
            if (compound == null) continue;
            TagList tagList = new TagList();
            // The "tag" value is added first, so it becomes the primary tag; a missing "tag" adds
            // "".
            tagList.addTag(compound.optString("tag"));
            JSONArray tags = compound.optJSONArray("list");
            for (int j = 0; tags != null && j < tags.length(); j++) tagList.addTag(tags.optString(j));
            addCompound(tagList);
        }
        JSONArray times = entry.optJSONArray("search_time");
        for (int i = 0; times != null && i < times.length(); i++) {
            TimestampRecord record = new TimestampRecord(0);
            record.setStartTime(times.optString(i));
            searchTimes.add(record);
        }
    }

    /** The compounds as sent to the server: a JSON array of tag arrays, primary tag first. */
    public final String compoundsAsText() {
        JSONArray array = new JSONArray();
        // Example: compounds [a, a1] and [b] give [["a","a1"],["b"]].
        for (TagList tagList : compounds) array.put(new JSONArray(tagList.tags));
        return array.toString();
    }

    /** The primary words, space separated; two searches with the same words are equal. */
    public final String getWord() {
        StringBuilder sb = new StringBuilder();
        for (TagList tagList : compounds) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(tagList.primaryTag);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        // Identity is the word alone, so two searches with different sid but the same words count
        // as one in sets and lists.
        return o instanceof TorrentInfo && getWord().equals(((TorrentInfo) o).getWord());
    }

    @Override
    public final int hashCode() {
        return getWord().hashCode();
    }

    /** Most recently searched first; never searched last. */
    @Override
    public final int compareTo(Object o) {
        TorrentInfo other = (TorrentInfo) o;
        // If either has no times, Boolean.compare puts the empty one after: empty against
        // non-empty gives 1, both empty give 0.
        if (searchTimes.isEmpty() || other.searchTimes.isEmpty())
            return Boolean.compare(searchTimes.isEmpty(), other.searchTimes.isEmpty());
        // Operands are swapped, so a later first entry sorts earlier.
        return other.searchTimes.get(0).startTime.compareTo(searchTimes.get(0).startTime);
    }
}
