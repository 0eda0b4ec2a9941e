package com.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import unnamed.NetResponse;
import unnamed.StorageDirs;
import unnamed.TagCount;
import unnamed.TorrentInfo;
import unnamed.TorrentItem;
import vip.psou.pchat.R;

/** Magnet search (J5), search history and compounds (J6), results (J7) and magnet detail (J8). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private ApiServer server;
    private HSApplication app;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        app = HSApplication.instance;
        app.statsMgr.config.put("config_host", "127.0.0.1").put("config_port", String.valueOf(server.port()));
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private void login() throws Exception {
        Robolectric.buildActivity(ActivityMain.class).setup();
        await(() -> app.dataManager.currentUser != null);
    }

    /** A saved search of words searched for magnets through the manager, as the search box does. */
    private TorrentInfo searched(String words) throws Exception {
        SearchMgr mgr = app.dataManager.searchMgr;
        mgr.load();
        mgr.searchKeywords(words);
        TorrentInfo info = (TorrentInfo) mgr.filteredSearches.get(0);
        mgr.searchPage(info, 0, 1);
        await(() -> info.page == 0 && !info.magnets.isEmpty());
        return info;
    }

    private ActivitySearchResult results(TorrentInfo info, String type) {
        Intent intent = new Intent().putExtra("sid", info.sid).putExtra("type", type);
        return Robolectric.buildActivity(ActivitySearchResult.class, intent).setup().get();
    }

    private static String titles(ActivitySearchResult r) {
        StringBuilder sb = new StringBuilder();
        for (Object o : r.searchAdapter.items) sb.append(((TorrentItem) o).title).append('|');
        return sb.toString();
    }

    @Test
    public void searchBoxOpensTheMagnetListAndTakesAWordFromHistory() throws Exception {
        login();
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("bunny 1080p");
        search.findViewById(R.id.bt_search).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivitySearchResult.class.getName(), started.getComponent().getClassName());
        ActivitySearchResult list = Robolectric.buildActivity(ActivitySearchResult.class, started).setup().get();
        await(() -> list.searchAdapter.items.size() == 1);
        assertEquals("Big Buck Bunny 2008 1080p BluRay x264", ((TorrentItem) list.searchAdapter.items.get(0)).title);

        search.findViewById(R.id.tv_menu).performClick();
        Intent asked = shadowOf(search).getNextStartedActivity();
        ActivitySearchHistory history = Robolectric.buildActivity(ActivitySearchHistory.class, asked).setup().get();
        ((EditText) history.findViewById(R.id.et_search)).setText("sintel");
        history.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(search).receiveResult(asked, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("sintel", box.getText().toString());
    }

    @Test
    public void historyFiltersSearchesAgainAndCountsCompounds() throws Exception {
        login();
        searched("tears");
        ActivitySearchHistory history = Robolectric.buildActivity(ActivitySearchHistory.class).setup().get();
        EditText box = history.findViewById(R.id.et_search);
        box.setText("sintel");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, history.historyAdapter.getCount());
        LinearLayout row = (LinearLayout) history.historyAdapter.getView(0, null, null);
        row.performClick();
        await(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals("1", opened.getStringExtra("type"));
        TorrentInfo sintel = app.dataManager.searchMgr.findSearchById(opened.getStringExtra("sid"));
        assertEquals("sintel", sintel.getWord());

        // The compound chip opens the side panel with the words counted for it.
        ((LinearLayout) row.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_compounds).getVisibility());
        await(() -> history.compoundAdapter.getCount() > 1);
        assertTrue(history.compoundAdapter.items.get(0) instanceof TagCount);
        history.findViewById(R.id.tv_add).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        edit(dialog.getWindow().getDecorView()).setText("辛特尔");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.compoundAdapter.compound.tags.contains("辛特尔"));
        // A counted word tapped in the panel joins the compound and is kept across restarts.
        TagCount counted = (TagCount) history.compoundAdapter.items.get(0);
        history.compoundAdapter.getView(2, null, null).performClick();
        SearchMgr again = new SearchMgr();
        again.load();
        assertEquals("[sintel, 辛特尔, " + counted.name + "]", again.findSearchById(sintel.sid).compounds.get(0).tags.toString());
    }

    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
