/*
 * Builds a small folder holding a subfolder, a video and an image, opens ActivityFileManager on it
 * by the psou.filemanager action, and drives it by rendering and clicking adapter rows. Choose
 * mode must return the path and finish, and browse mode must start a viewer by extension or step
 * into folders.
 */
package com.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.DialogClickHandler;
import unnamed.DialogClickListener;
import unnamed.FileBrowserAdapter;
import unnamed.FileItem;
import unnamed.LongClickListener;

/** The file manager lists a folder, hands a file back in choose mode, opens it by type otherwise, and renames. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFileManagerTest {
    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
    }

    private File folder;

    @Before
    public void setUp() throws Exception {
        folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "browse");
        new File(folder, "sub").mkdirs();
        // The contents do not matter: the tests only check which action each name leads to.
        Files.write(new File(folder, "clip.mp4").toPath(), new byte[10]);
        Files.write(new File(folder, "photo.png").toPath(), new byte[10]);
    }

    private ActivityFileManager open(boolean choose) {
        Intent intent = new Intent("psou.filemanager").putExtra("folder", folder.getAbsolutePath()).putExtra("choose", choose);
        return Robolectric.buildActivity(ActivityFileManager.class, intent).setup().get();
    }

    /**
     * Looks a row up by name instead of fixing a position, and throws when the name is absent, so
     * a bare call asserts that the row exists.
     */
    private static int row(FileBrowserAdapter adapter, String name) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).name.equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void click(ActivityFileManager screen, String name) {
        int i = row(screen.fileAdapter, name);
        // With no recycled view, getView builds a fresh row carrying the click handler under test.
        // The looper run lets any posted work finish.
        screen.fileAdapter.getView(i, null, screen.binding.list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsFoldersBeforeFilesAfterTheUpEntry() {
        FileBrowserAdapter adapter = open(false).fileAdapter;
        // The ".." entry comes first, then folders before files, so sub precedes both files.
        assertEquals("..", adapter.items.get(0).name);
        assertEquals("sub", adapter.items.get(1).name);
        assertEquals(3, adapter.items.get(row(adapter, "photo.png")).category);
    }

    @Test
    public void chooseModeHandsTheTappedFileBack() {
        ActivityFileManager screen = open(true);
        click(screen, "clip.mp4");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(new File(folder, "clip.mp4").getAbsolutePath(), shadowOf(screen).getResultIntent().getStringExtra("path"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void browseModeOpensFilesByType() {
        ActivityFileManager screen = open(false);
        click(screen, "photo.png");
        // getNextStartedActivity returns started intents one by one in order, so each check sees
        // the click just made.
        assertEquals("psou.ppan.imageviewer", shadowOf(screen).getNextStartedActivity().getAction());
        click(screen, "clip.mp4");
        assertEquals("psou.ppan.videoplayer", shadowOf(screen).getNextStartedActivity().getAction());
        click(screen, "sub");
        // A folder tap starts nothing and changes the adapter's current path instead.
        assertEquals(new File(folder, "sub").getAbsolutePath(), screen.fileAdapter.currentPath);
    }

    @Test
    public void renameRefusesAnEmptyNameAndRenamesOtherwise() {
        ActivityFileManager screen = open(false);
        FileItem photo = screen.fileAdapter.items.get(row(screen.fileAdapter, "photo.png"));
        // The listener pair is built straight around the photo row, skipping the long press and
        // menu, so only the handler's logic runs.
        DialogClickListener menu = new DialogClickListener(new LongClickListener(screen.fileAdapter, photo, 0), 6);
        EditText name = new EditText(screen);
        DialogInterface dialog = new AlertDialog.Builder(screen).create();
        new DialogClickHandler(3, menu, name).onClick(dialog, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty EditText must be refused with the toast and must leave the file in place.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "photo.png").exists());
        name.setText("renamed.png");
        // No looper run is needed after this click: the file checks just below show that the
        // rename completes within onClick.
        new DialogClickHandler(3, menu, name).onClick(dialog, 0);
        assertFalse(new File(folder, "photo.png").exists());
        assertTrue(new File(folder, "renamed.png").exists());
        // Confirms that the adapter's list was refreshed with the new name.
        row(screen.fileAdapter, "renamed.png");
    }
}
