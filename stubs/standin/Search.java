package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths for searching the shipped data set (data/magnets.json, data/webpages.json):
 * magnets and web pages by compounds (each a word and its synonyms, every compound must match a
 * title) with paging and the result screen's sort orders, the words that go with a keyword, a
 * magnet's detail with similar magnets, and translation, which has no service here: its answers
 * say the text is not translated.
 */
final class Search {
    static final long GB2 = 2L * 1024 * 1024 * 1024;
    static final long WEEK = 7L * 86400000L;

    private final ApiServer server;
    private final State state;

    Search(ApiServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register(Map<String, ApiServer.Api> m) {
        m.put("compound.py/search_magnet_7_3", r -> search(r, state.magnets));
        m.put("compound.py/search_webpage_7_3", r -> search(r, state.webpages));
        m.put("compound.py/search_compunds_7_3", this::compounds);
        m.put("s.py/s3", this::s3);
        m.put("magnet.py/get_btih_by_code_v2", this::magnetInfo);
        m.put("fanyi.py/auto2chs", r -> Accounts.ok().put("result", "（未翻译）" + r.str("text")).put("translated", false));
        m.put("magnet.py/get_fanyi_via_google", r -> Accounts.ok().put("translated", false)
                .put("url", server.url("fanyi.py/page?text=" + URLEncoder.encode(r.str("title"), "utf-8"))));
        m.put("fanyi.py/page", r -> new JSONObject().put("html", "<html><head><meta charset=\"utf-8\"><title>未翻译</title></head>"
                + "<body><p>翻译服务不可用，未翻译：</p><p>" + r.str("text").replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>"));
    }

    static List<String> words(String title) {
        List<String> out = new ArrayList<>();
        for (String w : title.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (w.length() > 1 && !out.contains(w)) out.add(w);
        return out;
    }

    /** True when every compound has a word (or synonym) inside the title, case aside. */
    static boolean matches(String title, JSONArray compounds) {
        String t = title.toLowerCase(Locale.ROOT);
        for (int i = 0; i < compounds.length(); i++) {
            JSONArray tags = compounds.optJSONArray(i);
            boolean any = false;
            for (int j = 0; tags != null && j < tags.length() && !any; j++) {
                String tag = tags.optString(j).trim().toLowerCase(Locale.ROOT);
                any = !tag.isEmpty() && t.contains(tag);
            }
            if (!any) return false;
        }
        return true;
    }

    /**
     * The sort orders of the result screen: time_new_old, time_new_old_big2G (over 2 GB),
     * size_small_big, size_big_small, size_big_small_day7 (of the last 7 days); sizes don't apply
     * to web pages, which keep the newest first.
     */
    static List<JSONObject> sorted(List<JSONObject> found, String sort) {
        List<JSONObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JSONObject o : found) {
            if (sort.endsWith("big2G") && o.has("size") && o.optLong("size") <= GB2) continue;
            if (sort.endsWith("day7") && now - o.optLong("time") > WEEK) continue;
            out.add(o);
        }
        Comparator<JSONObject> newest = Comparator.comparingLong(o -> -o.optLong("time"));
        boolean sizes = !out.isEmpty() && out.get(0).has("size");
        if (sizes && sort.startsWith("size_small")) out.sort(Comparator.comparingLong((JSONObject o) -> o.optLong("size")).thenComparing(newest));
        else if (sizes && sort.startsWith("size_big")) out.sort(Comparator.comparingLong((JSONObject o) -> -o.optLong("size")).thenComparing(newest));
        else out.sort(newest);
        return out;
    }

    private JSONObject row(JSONObject o) throws Exception {
        JSONObject row = new JSONObject().put("title", URLEncoder.encode(o.getString("title"), "utf-8"))
                .put("create_time", State.time(o.getLong("time")));
        if (o.has("btih")) {
            return row.put("btih", o.getString("btih")).put("size", o.getLong("size")).put("count", o.getInt("count")).put("ot", o.optString("ot", "unknown"));
        }
        return row.put("cid", o.getString("cid")).put("desc", URLEncoder.encode(o.optString("desc"), "utf-8"))
                .put("domain", o.optString("domain")).put("url", o.optString("url"));
    }

    /** One page of magnets or web pages for the search sid (compounds_7_3: Base64 of [[word, synonym...], ...]). */
    private JSONObject search(ApiServer.Req r, List<JSONObject> data) throws Exception {
        State.Device me = r.me();
        String sid = r.str("sid");
        if (sid.isEmpty()) throw new ApiServer.Refused(1, "搜索编号为空");
        JSONArray compounds;
        try {
            compounds = new JSONArray(new String(Base64.getDecoder().decode(r.str("compounds_7_3")), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ApiServer.Refused(1, "搜索词格式错误");
        }
        if (compounds.length() == 0) throw new ApiServer.Refused(1, "没有搜索词");
        state.searches.put(sid, new JSONObject().put("mid", me.mid).put("compounds", compounds).put("time", System.currentTimeMillis()));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : data) if (matches(o.getString("title"), compounds)) found.add(o);
        List<JSONObject> all = sorted(found, r.str("sort"));
        JSONArray list = new JSONArray();
        for (JSONObject o : State.page(all, r.num("page"))) list.put(row(o));
        return Accounts.ok().put("sid", sid).put("page", r.num("page")).put("total", all.size()).put("list", list);
    }

    /** For each title holding the keyword (word_7_3, Base64), its other words joined by "$". */
    private JSONObject compounds(ApiServer.Req r) throws Exception {
        r.me();
        String word = new String(Base64.getDecoder().decode(r.str("word_7_3")), StandardCharsets.UTF_8).trim();
        if (word.isEmpty()) throw new ApiServer.Refused(1, "没有搜索词");
        String w = word.toLowerCase(Locale.ROOT);
        List<JSONObject> entries = new ArrayList<>();
        for (List<JSONObject> data : List.of(state.magnets, state.webpages)) {
            for (JSONObject o : data) {
                if (!o.getString("title").toLowerCase(Locale.ROOT).contains(w)) continue;
                List<String> others = words(o.getString("title"));
                others.removeIf(x -> x.contains(w) || w.contains(x));
                if (!others.isEmpty()) entries.add(new JSONObject().put("compounds", String.join("$", others)));
            }
        }
        return Accounts.ok().put("tag", word).put("page", r.num("page")).put("list", new JSONArray(State.page(entries, r.num("page"))));
    }

    /** The older keyword search (keyword, word or query): every space-separated word in the title, newest first. */
    private JSONObject s3(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        String keyword = r.str("keyword") + " " + r.str("word") + " " + r.str("query");
        JSONArray compounds = new JSONArray();
        for (String k : keyword.trim().split("\\s+")) if (!k.isEmpty()) compounds.put(new JSONArray().put(k));
        if (compounds.length() == 0) throw new ApiServer.Refused(1, "没有搜索词");
        String sid = State.newId();
        state.searches.put(sid, new JSONObject().put("mid", me.mid).put("compounds", compounds).put("time", System.currentTimeMillis()));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : state.magnets) if (matches(o.getString("title"), compounds)) found.add(o);
        List<JSONObject> all = sorted(found, "time_new_old");
        JSONArray list = new JSONArray();
        for (JSONObject o : State.page(all, r.num("page"))) list.put(row(o));
        return Accounts.ok().put("sid", sid).put("btih", all.size()).put("list", list);
    }

    /** A magnet by its code (btih): its source and the magnets sharing two or more title words. */
    private JSONObject magnetInfo(ApiServer.Req r) throws Exception {
        r.me();
        JSONObject found = null;
        for (JSONObject o : state.magnets) if (o.getString("btih").equalsIgnoreCase(r.str("code").trim())) found = o;
        if (found == null) throw new ApiServer.Refused(1, "没有找到该磁力键");
        Set<String> mine = new LinkedHashSet<>(words(found.getString("title")));
        List<JSONObject> similar = new ArrayList<>();
        for (JSONObject o : state.magnets) {
            if (o == found) continue;
            List<String> shared = words(o.getString("title"));
            shared.retainAll(mine);
            if (shared.size() >= 2) similar.add(new JSONObject(o.toString()).put("shared", shared.size()));
        }
        similar.sort(Comparator.comparingInt((JSONObject o) -> -o.optInt("shared")).thenComparingLong(o -> -o.optLong("time")));
        JSONArray synonym = new JSONArray();
        for (JSONObject o : similar.subList(0, Math.min(10, similar.size()))) {
            synonym.put(new JSONObject().put("code", o.getString("btih")).put("filesize", o.getLong("size")).put("filecount", o.getInt("count"))
                    .put("title", Base64.getEncoder().encodeToString(o.getString("title").getBytes(StandardCharsets.UTF_8))));
        }
        return Accounts.ok().put("btih", found.getString("btih")).put("source", found.optString("source")).put("synonym", synonym);
    }
}
