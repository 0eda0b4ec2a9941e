package unnamed;

/** The picture selector screen: its settings, the camera and the media list. */
public class PictureSelectorFragment extends FragmentRef {
    public final SelectorConfig config = new SelectorConfig();
    public android.app.Activity hostActivity;

    public android.app.Activity getHostActivity() {
        return hostActivity;
    }

    public android.content.Context requireHostContext() {
        if (hostContext == null) throw new IllegalStateException("Fragment not attached to a context.");
        return hostContext;
    }

    /** Clears the last camera output before a new capture. */
    public void prepareCamera() {
        config.cameraPath = "";
    }

    public void startForResult(android.content.Intent intent, int requestCode, android.os.Bundle options) {
        hostActivity.startActivityForResult(intent, requestCode, options);
    }

    public void reload(PickerState state) {
        config.selectedItems.clear();
    }

    public MediaItem createItem(String uri) {
        MediaItem item = new MediaItem();
        item.uri = uri;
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
        if (loadMoreView != null && emptyView != null) {
            emptyView.setVisibility(list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /** Lists the media of album bucketId (-1: all albums) of the chosen kind in the background, then shows it. */
    public void loadAlbumById(long bucketId) {
        android.content.Context context = getHostContext();
        int mode = config.chooseMode;
        // MediaStore media_type: 1 image, 3 video, 2 audio
        String selection = "media_type IN (" + (mode == 1 ? "1" : mode == 2 ? "3" : mode == 3 ? "2" : "1,3") + ")"
                + (bucketId == -1 ? "" : " AND bucket_id=?");
        String[] args = bucketId == -1 ? null : new String[]{String.valueOf(bucketId)};
        String order = android.text.TextUtils.isEmpty(config.sortOrder) ? "date_modified DESC" : config.sortOrder;
        AsyncLoader.execute(new AsyncLoader.AsyncLoadTask() {
            @Override
            public Object doInBackground() {
                java.util.ArrayList list = new java.util.ArrayList();
                try (android.database.Cursor c = context.getContentResolver().query(MediaDataSource.QUERY_URI, MediaDataSource.PROJECTION, selection, args, order)) {
                    while (c != null && c.moveToNext()) {
                        MediaItem item = new MediaItem();
                        item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                        item.filePath = c.getString(c.getColumnIndexOrThrow("_data"));
                        item.mimeType = c.getString(c.getColumnIndexOrThrow("mime_type"));
                        item.uri = MediaScanner.buildContentUri(item.mimeType, item.id);
                        item.dateAdded = c.getLong(c.getColumnIndexOrThrow("date_added"));
                        list.add(item);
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

    /** Picks the grid's item at index, or unpicks it when it is picked; single selection keeps one. */
    public void toggleItem(int index, boolean preview) {
        MediaItem item = (MediaItem) media.get(index);
        if (!config.selectedItems.remove(item)) {
            if (config.selectionMode == 1) {
                config.selectedItems.clear();
            }
            config.selectedItems.add(item);
        }
    }
}
