/*
 * Drives the magnet search screens under Robolectric against a local ApiServer that setUp starts
 * for each test. Most tests follow the same path: log in through ActivityMain, run a search
 * through SearchMgr and wait for its first page, then build each next activity from the intent the
 * previous screen started. Two tests skip the UI and drive SearchMgr directly. One writes a
 * db_search file and reloads it to check how history ages. The other posts a compound response on
 * the EventBus and reads back the tally. tearDown resets the shared EventBus and stops the server
 * so no test sees another's state.
 */
package com.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.psou.pchat.TestSupport.await;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.p2p.db.Search.SearchMgr;
import com.p2p.main.HSApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import unnamed.NetResponse;
import unnamed.StorageDirs;
import unnamed.TagCount;
import unnamed.TorrentInfo;
import unnamed.TorrentItem;
import unnamed.WebpageResult;
import vip.psou.pchat.R;

/** Magnet search (J5), search history and compounds (J6), results (J7) and magnet detail (J8). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so every test talks to its own server.
     */
    private ApiServer server;
    private HSApplication app;

    @Before
    public void setUp() throws Exception {
        // The server must be up before any activity is built, because logging in and searching
        // both send requests to it.
        server = vip.psou.pchat.TestSupport.startApiServer(null);
        app = HSApplication.instance;
    }

    @After
    public void tearDown() throws Exception {
        // SearchMgr receives its responses as EventBus events (see
        // compoundsAreCountedMostFrequentFirst), so the bus is reset between tests.
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    /**
     * Builds ActivityMain and takes it through its full lifecycle. It then waits until
     * dataManager.currentUser is set, so callers can rely on a logged-in user before they search.
     */
    private ActivityMain login() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        await(() -> app.dataManager.currentUser != null);
        return main;
    }

    /** A saved search of words searched for magnets through the manager, as the search box does. */
    private TorrentInfo searched(String words) throws Exception {
        SearchMgr mgr = app.dataManager.searchMgr;
        mgr.load();
        mgr.searchKeywords(words);
        // Index 0 is taken to be the search just made, so the test assumes searchKeywords puts
        // that entry at the head of filteredSearches.
        TorrentInfo info = (TorrentInfo) mgr.filteredSearches.get(0);
        mgr.searchPage(info, 0, 1);
        // The page counts as arrived once totalPages has reached 0 and at least one magnet has
        // been filled in.
        await(() -> info.totalPages == 0 && !info.magnets.isEmpty());
        return info;
    }

    /**
     * Opens the result list for a saved search by its sid. Type "1" selects the magnet list, the
     * same extra the history row sends in historyFiltersSearchesAgainAndCountsCompounds.
     */
    private static ActivityController<ActivitySearchResult> magnets(TorrentInfo info) {
        return Robolectric.buildActivity(ActivitySearchResult.class, new Intent().putExtra("sid", info.sid).putExtra("type", "1")).setup();
    }

    @Test
    public void searchBoxOpensTheMagnetListAndTakesAWordFromHistory() throws Exception {
        // The search screen is built from the intent produced by the home grid's 磁力搜索 item rather
        // than a bare intent, so its extras match a real launch.
        Intent item = vip.psou.pchat.TestSupport.fromGrid(login(), "磁力搜索", ActivitySearch.class);
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class, item).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("bunny 1080p");
        search.findViewById(R.id.bt_search).performClick();
        // Built from the intent the search button started. The query is expected to match exactly
        // one magnet on the server.
        ActivitySearchResult list = Robolectric.buildActivity(ActivitySearchResult.class, shadowOf(search).getNextStartedActivity()).setup().get();
        await(() -> list.searchAdapter.items.size() == 1);
        assertEquals("Big Buck Bunny 2008 1080p BluRay x264", ((TorrentItem) list.searchAdapter.items.get(0)).title);
        list.searchAdapter.getView(0, null, null).performClick();
        assertEquals(ActivityMagnetInfo.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // tv_menu opens search history for a result. The intent is kept so receiveResult below can
        // answer it.
        search.findViewById(R.id.tv_menu).performClick();
        Intent asked = shadowOf(search).getNextStartedActivity();
        ActivitySearchHistory history = Robolectric.buildActivity(ActivitySearchHistory.class, asked).setup().get();
        ((EditText) history.findViewById(R.id.et_search)).setText("sintel");
        // Going back from history returns the typed word as the activity result. receiveResult
        // delivers it to the search screen, which must put it in the box.
        history.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(search).receiveResult(asked, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("sintel", box.getText().toString());
    }

    @Test
    public void historyFiltersSearchesAgainAndCountsCompounds() throws Exception {
        login();
        // Adds a "tears" entry to history, so typing "sintel" below has to narrow the list to
        // exactly one row.
        searched("tears");
        ActivitySearchHistory history = Robolectric.buildActivity(ActivitySearchHistory.class).setup().get();
        ((EditText) history.findViewById(R.id.et_search)).setText("sintel");
        // Filtering runs once the text change has been processed on the main looper, so the looper
        // is idled before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, history.historyAdapter.getCount());
        LinearLayout row = (LinearLayout) history.historyAdapter.getView(0, null, null);
        row.performClick();
        // The row click starts the result list asynchronously, so the test waits for an intent
        // before taking it.
        await(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals("1", opened.getStringExtra("type"));
        // The sid extra resolves back to the saved TorrentInfo, whose word must be the filtered
        // one.
        TorrentInfo sintel = app.dataManager.searchMgr.findSearchById(opened.getStringExtra("sid"));
        assertEquals("sintel", sintel.getWord());

        // The compound chip opens the side panel with the words counted for it.
        ((LinearLayout) row.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_compounds).getVisibility());
        // The counts come from the server, so the test waits for more than one entry: item 0 must
        // be a TagCount, and row 2 is tapped further down.
        await(() -> history.compoundAdapter.getCount() > 1);
        assertTrue(history.compoundAdapter.items.get(0) instanceof TagCount);
        // tv_add opens an input dialog. Confirming it while the field is empty must show the 不能为空
        // toast.
        history.findViewById(R.id.tv_add).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // edit() walks the dialog's decor view to find its text field.
        edit(dialog.getWindow().getDecorView()).setText("辛特尔");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.compoundAdapter.compound.tags.contains("辛特尔"));
        // A counted word tapped in the panel joins the compound and is kept across restarts.
        TagCount counted = (TagCount) history.compoundAdapter.items.get(0);
        // Row 2 is expected to stand for items.get(0), since the final assertion appends
        // counted.name after 辛特尔.
        history.compoundAdapter.getView(2, null, null).performClick();
        // A new SearchMgr reloads from storage, so this proves the tap saved the compound and did
        // not only change it in memory. Expected order: the search word, the typed word, then the
        // tapped word.
        SearchMgr again = new SearchMgr();
        again.load();
        assertEquals("[sintel, 辛特尔, " + counted.name + "]", again.findSearchById(sintel.sid).compounds.get(0).tags.toString());
    }

    @Test
    public void resultListsPageAndARowOpensTheDetail() throws Exception {
        login();
        // "e" matches enough magnets to need more than one page.
        ActivityController<ActivitySearchResult> list = magnets(searched("e"));
        ActivitySearchResult r = list.get();
        assertEquals("磁力键", r.getTitle().toString());
        // Before paging, getCount is 21. Tapping row 20 loads more, after which items holds 22
        // entries and entry 21 is a magnet.
        assertEquals(21, r.searchAdapter.getCount());
        r.searchAdapter.getView(20, null, null).performClick();
        await(() -> r.searchAdapter.items.size() == 22);
        TorrentItem last = (TorrentItem) r.searchAdapter.items.get(21);
        r.searchAdapter.getView(21, null, null).performClick();
        Intent detail = shadowOf(r).getNextStartedActivity();
        assertEquals(ActivityMagnetInfo.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the magnet's infoHash under the key "code".
        assertEquals(last.infoHash, detail.getStringExtra("code"));
        list.destroy();

        // The history row's web chip opens the web-page list, whose "get more" row asks for page 0.
        ActivitySearchHistory history = Robolectric.buildActivity(ActivitySearchHistory.class).setup().get();
        // Child 1 of a history row holds its chips, and the web chip is taken to be the last of
        // them.
        LinearLayout chips = (LinearLayout) ((LinearLayout) history.historyAdapter.getView(0, null, null)).getChildAt(1);
        chips.getChildAt(chips.getChildCount() - 1).performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        ActivitySearchResult web = Robolectric.buildActivity(ActivitySearchResult.class, opened).setup().get();
        assertEquals("网页搜索", web.getTitle().toString());
        web.webAdapter.getView(0, null, null).performClick();
        // After the fetch, ten web results are expected, and row 0 now shows the first result's
        // title in tv_title.
        await(() -> web.webAdapter.items.size() == 10);
        TextView title = web.webAdapter.getView(0, null, null).findViewById(R.id.tv_title);
        assertEquals(((WebpageResult) web.webAdapter.items.get(0)).title, title.getText().toString());
    }

    @Test
    public void sortOrdersOfTheDialog() throws Exception {
        login();
        ActivitySearchResult r = magnets(searched("e")).get();
        // The same list object is read after every choice, so the test relies on sorting refilling
        // this list rather than replacing it.
        ArrayList<TorrentItem> got = r.currentSearch.magnets;
        // Choices 0 to 4 and the order each one is checked for. 0: newest first. 1: newest first,
        // every item larger than 2L << 30 = 2147483648 bytes. 2: size ascending. 3: size
        // descending. 4: size descending, every item younger than 7 * 86400 = 604800 seconds.
        for (int which = 0; which < 5; which++) {
            r.findViewById(R.id.tv_menu).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
            await(() -> !got.isEmpty());
            for (int i = 0; i < got.size(); i++) {
                // At i = 0, prev is the same item, so the first comparison always holds.
                TorrentItem t = got.get(i), prev = got.get(Math.max(0, i - 1));
                if (which == 1) assertTrue(t.size > 2L << 30);
                if (which == 4) assertTrue(t.createTime.elapsedSeconds() < 7 * 86400);
                if (which < 2) assertTrue(!t.createTime.startTime.after(prev.createTime.startTime));
                else assertTrue(which == 2 ? t.size >= prev.size : t.size <= prev.size);
            }
        }
    }

    @Test
    public void magnetDetailShowsBtihSimilarMagnetsCopiesOpensAndTranslates() throws Exception {
        login();
        TorrentItem item = searched("sintel 1080p").magnets.get(0);
        Intent intent = new Intent().putExtra("code", item.infoHash).putExtra("title", item.title)
                .putExtra("filesize", item.size).putExtra("filecount", item.count);
        ActivityMagnetInfo info = Robolectric.buildActivity(ActivityMagnetInfo.class, intent).setup().get();
        TextView btih = info.findViewById(R.id.tv_btih);
        // tv_btih is filled once the detail has loaded, so the test waits for it to show the
        // infoHash.
        await(() -> item.infoHash.equals(btih.getText().toString()));
        assertEquals(String.valueOf(item.count), ((TextView) info.findViewById(R.id.tv_filecount)).getText().toString());
        LinearLayout similar = info.findViewById(R.id.ll_btih_host);
        assertTrue(similar.getChildCount() > 0);
        assertEquals(View.GONE, info.findViewById(R.id.rl_nomore).getVisibility());

        info.findViewById(R.id.tv_copy).performClick();
        // Copying and opening both use the plain magnet URI built from the hash alone.
        String link = "magnet:?xt=urn:btih:" + item.infoHash;
        ClipboardManager clip = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        info.findViewById(R.id.bt_open).performClick();
        assertEquals(link, shadowOf(info).getNextStartedActivity().getDataString());
        similar.getChildAt(0).performClick();
        assertEquals(ActivityMagnetInfo.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // The translation arrives asynchronously. The translated line must end with the original
        // title.
        info.findViewById(R.id.bt_fanyi).performClick();
        TextView fanyi = info.findViewById(R.id.tv_magnet_title_fanyi);
        await(() -> fanyi.getVisibility() == View.VISIBLE);
        assertTrue(fanyi.getText().toString().endsWith(item.title));
        info.findViewById(R.id.bt_search).performClick();
        await(() -> shadowOf(info).peekNextStartedActivity() != null);
        // bt_search starts its activity asynchronously, with the action icesword.openwebpage.
        assertEquals("icesword.openwebpage", shadowOf(info).getNextStartedActivity().getAction());
    }

    /**
     * Builds one history entry as JSON. It holds one compound named after the sid, listing only
     * the sid, and a search_time array with one timestamp per age. Each timestamp is now minus
     * that many milliseconds, formatted as yyyy-MM-dd HH:mm:ss in the default zone. For example,
     * entry("a", 3600000) records a single search one hour ago.
     */
    private static String entry(String sid, long... agesMs) {
        JSONArray times = new JSONArray();
        for (long age : agesMs) times.put(String.format("%tF %<tT", System.currentTimeMillis() - age));
        return "{\"sid\":\"" + sid + "\",\"compounds\":[{\"tag\":\"" + sid + "\",\"list\":[\"" + sid + "\"]}],\"search_time\":" + times + "}";
    }

    /**
     * Overwrites db_search in the search directory with a file stamped with buildcode, then loads
     * it into a new SearchMgr. Returns the sids that were kept, in order and separated by spaces,
     * or "" when none were kept.
     */
    private static String loaded(int buildcode, String... entries) throws Exception {
        File file = new File(StorageDirs.getSearchDir(), "db_search");
        Files.write(file.toPath(), ("{\"buildcode\":" + buildcode + ",\"list_si\":[" + String.join(",", entries) + "]}").getBytes("utf-8"));
        SearchMgr mgr = new SearchMgr();
        mgr.load();
        StringBuilder sb = new StringBuilder();
        for (Object o : mgr.searches) sb.append(((TorrentInfo) o).sid).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void historyAgeingAndNewerBuildRule() throws Exception {
        // One hour in milliseconds.
        long h = 3600000L;
        // Expected fate of each entry: fresh (20 h) and twice (last search 23 h ago) are within a
        // day and kept. once (30 h) and twiceOld (last search 25 h ago) are older and dropped.
        // thrice is kept even though its last search was 60 h ago.
        int build = app.buildInfo.getBuildCode();
        // Searched at most twice: kept for a day since the last search; three times or more: kept.
        assertEquals("fresh twice thrice", loaded(build, entry("fresh", 20 * h), entry("once", 30 * h), entry("twice", 23 * h, 40 * h),
                entry("twiceOld", 25 * h, 26 * h), entry("thrice", 60 * h, 70 * h, 80 * h)));
        // A file written by a newer build is dropped.
        assertEquals("", loaded(build + 1, entry("fresh", h)));
        // The same entry stamped with the current build is kept, so the empty result above comes
        // from the build code alone.
        assertEquals("fresh", loaded(build, entry("fresh", h)));
    }

    @Test
    public void compoundsAreCountedMostFrequentFirst() throws Exception {
        SearchMgr mgr = new SearchMgr();
        mgr.load();
        // Each compounds string is split on "$". "b$a$b" adds b twice and a once, "a$c" adds a and
        // c, and "b" adds b, giving b=3, a=2, c=1. The empty string adds nothing. z, which comes
        // after the non-object entry "x", is absent from the expected result.
        JSONArray list = new JSONArray().put(new JSONObject().put("compounds", "b$a$b")).put(new JSONObject().put("compounds", "a$c"))
                .put(new JSONObject().put("compounds", "")).put(new JSONObject().put("compounds", "b")).put("x").put(new JSONObject().put("compounds", "z"));
        // The response is posted directly on the default EventBus under the compound search path,
        // as if the network had answered. Counts are expected under tagResults["t"], keyed by the
        // tag field.
        EventBus.getDefault().post(new NetResponse(1, "compound.py/search_compunds_7_3", new JSONObject().put("ret", 0).put("tag", "t").put("list", list)));
        StringBuilder sb = new StringBuilder();
        for (Object o : (ArrayList) mgr.tagResults.get("t")) sb.append(((TagCount) o).name).append(((TagCount) o).count).append(' ');
        assertEquals("b3 a2 c1 ", sb.toString());
    }

    /**
     * Depth-first search for the first EditText in a view tree, returning null when there is none.
     * The loop condition ends at once for views that are not ViewGroups.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
