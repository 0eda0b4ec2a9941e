/*
 * Keeps the picker's settings, host references and the media list shown in the grid. loadAlbumById
 * queries the media store on a background thread and hands the rows to loadAlbum, which replaces
 * the list. Camera results are put at the front through onMediaLoaded. All picking goes through
 * confirmSelect, which edits config.selectedItems and keeps a single selection when selectionMode
 * is 1.
 */
package unnamed;

/** The picture selector screen: its settings, the camera and the media list. */
public class PictureSelectorFragment extends FragmentRef {
    public final SelectorConfig config = new SelectorConfig();
    public android.app.Activity hostActivity;

    public android.app.Activity getHostActivity() {
        return hostActivity;
    }

    public android.content.Context requireHostContext() {
        // hostContext is inherited and is null until the fragment is attached.
        if (hostContext == null) throw new IllegalStateException("Fragment not attached to a context.");
        return hostContext;
    }

    /** Clears the last camera output before a new capture. */
    public void prepareCamera() {
        // Resetting the path keeps an earlier shot's path from lingering in the config.
        config.cameraPath = "";
    }

    public void startForResult(android.content.Intent intent, int requestCode, android.os.Bundle options) {
        hostActivity.startActivityForResult(intent, requestCode, options);
    }

    public void reload(PickerState state) {
        // Only the selection is cleared; the media list stays until the next load.
        config.selectedItems.clear();
    }

    public MediaItem createItem(String uri) {
        MediaItem item = new MediaItem();
        item.uri = uri;
        // The same string serves as both uri and file path.
        item.filePath = uri;
        return item;
    }

    public void onNothingSelected() {
    }

    public void onItemsAdded() {
    }

    // The album list and the media grid (see AlbumListLoader)
    public android.widget.Toolbar titleBar;
    public final AlbumAdapter albumAdapter = new AlbumAdapter();
    public LoadMoreView loadMoreView;
    public android.widget.TextView emptyView;
    public final java.util.ArrayList media = new java.util.ArrayList();

    /** Tells that there is no media to pick. */
    public void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(android.view.View.VISIBLE);
        }
    }

    /** Shows the given media in the grid. */
    public void loadAlbum(java.util.List list) {
        media.clear();
        media.addAll(list);
        // The empty view's visibility is switched only while both views are set; otherwise the
        // list is replaced without touching it.
        if (loadMoreView != null && emptyView != null) {
            emptyView.setVisibility(list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /** Lists the media of album bucketId (-1: all albums) of the chosen kind in the background, then shows it. */
    public void loadAlbumById(long bucketId) {
        // The query and the sort order are set up on the calling thread; only the cursor work runs
        // in the background.
        MediaQuery query = new MediaQuery(getHostContext(), config);
        // Without a configured order, the most recently modified files come first.
        String order = android.text.TextUtils.isEmpty(config.sortOrder) ? "date_modified DESC" : config.sortOrder;
        AsyncLoader.execute(new AsyncLoader.AsyncLoadTask() {
            @Override
            public Object doInBackground() {
                java.util.ArrayList list = new java.util.ArrayList();
                // try-with-resources closes the cursor even when parsing a row throws, and a null
                // cursor yields an empty list.
                try (android.database.Cursor c = query.context.getContentResolver().query(MediaDataSource.QUERY_URI,
                        MediaDataSource.PROJECTION, query.buildSelection(bucketId), query.buildSelectionArgs(bucketId), order)) {
                    while (c != null && c.moveToNext()) {
                        list.add(query.parseMediaItem(c));
                    }
                }
                return list;
            }

            @Override
            public void onPostExecute(Object result) {
                AsyncLoader.removeTask(this);
                loadAlbum((java.util.List) result);
            }
        });
    }

    /** A new camera shot or recording: shown first in the grid, and picked. */
    public void onMediaLoaded(MediaItem item) {
        // Inserting at index 0 puts the new shot at the head of the grid; passing false makes
        // confirmSelect add it.
        media.add(0, item);
        confirmSelect(item, false);
    }

    /** Picks the grid's item at index, or unpicks it when it is picked. */
    public void toggleItem(int index, boolean preview) {
        MediaItem item = (MediaItem) media.get(index);
        // Whether the item is already picked decides between picking and unpicking; preview is not
        // read.
        confirmSelect(item, config.selectedItems.contains(item));
    }

    /** Unpicks item when selected (returns 1), else picks it (returns 0); single selection keeps one. */
    public int confirmSelect(MediaItem item, boolean selected) {
        if (selected) {
            config.selectedItems.remove(item);
            return 1;
        }
        if (config.selectionMode == 1) {
            // Example: with A picked in single mode, picking B clears A first, leaving only B.
            config.selectedItems.clear();
        }
        config.selectedItems.add(item);
        return 0;
    }
}
