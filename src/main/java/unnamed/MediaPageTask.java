/*
 * Loads one page of media items on a background thread and passes the result to a callback.
 * doInBackground builds a selection for the folder and queries the content resolver with a limit
 * and offset derived from the 1-based page number. It turns each row into a MediaItem and skips
 * rows that parse to null. onPostExecute unregisters the task from AsyncLoader and reports the
 * item list, together with a flag telling whether the query returned any rows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public final class MediaPageTask extends AsyncLoader.AsyncLoadTask {
    public final int page;
    public final int pageSize;
    public final MediaQuery source;
    public final long folderId;
    public final PageCallback callback;

    public MediaPageTask(MediaQuery mediaQuery, long j, int i, int i2, PageCallback pageCallback) {
        super();
        this.source = mediaQuery;
        this.folderId = j;
        this.pageSize = i;
        this.page = i2;
        this.callback = pageCallback;
    }

    @Override
    public final Object doInBackground() {
        int i = this.page;
        long j = this.folderId;
        MediaQuery mediaQuery = this.source;
        MediaConfig mediaConfig = mediaQuery.config;
        Cursor cursor = null;
        // Returned unchanged when the query throws or yields a null cursor.
        ItemState itemState = new ItemState();
        try {
            try {
                String selection = mediaQuery.buildSelection(j);
                Context context = mediaQuery.context;
                String[] selectionArgs = mediaQuery.buildSelectionArgs(j);
                int i3 = this.pageSize;
                // Pages start at 1: with pageSize 20, page 3 asks for 20 rows from offset 40. The
                // sort falls back to most recently modified first when the config gives none.
                Bundle bundle = MediaScanner.buildQueryArgs(selection, selectionArgs, i3, (i - 1) * i3, TextUtils.isEmpty(mediaConfig.sortOrder) ? "date_modified DESC" : mediaConfig.sortOrder);
                cursor = context.getContentResolver().query(MediaDataSource.QUERY_URI, MediaDataSource.PROJECTION, bundle, null);
                if (cursor != null) {
                    ArrayList arrayList = new ArrayList();
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            MediaItem item = mediaQuery.parseMediaItem(cursor);
                            if (item != null) {
                                arrayList.add(item);
                            }
                        } while (cursor.moveToNext());
                    }
                    // The first page of the "all media" folder also gets the extra items merged in
                    if (j == -1 && i == 1) {
                        ArrayList extra = CameraAlbumFinder.load(context, mediaConfig.extraAlbumDir);
                        if (extra != null) {
                            arrayList.addAll(extra);
                            Collections.sort(arrayList, new AlbumComparator(1));
                        }
                    }
                    ItemState itemState2 = new ItemState(0);
                    // Set from the raw row count, so it is true even if every row parsed to null,
                    // and the extra items merged above do not affect it.
                    itemState2.active = cursor.getCount() > 0;
                    itemState2.items = arrayList;
                    itemState = itemState2;
                }
            } catch (Throwable th) {
                // Closes the cursor before rethrowing so a failure inside the loop cannot leave it
                // open; Exceptions are then logged by the outer catch.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                throw th;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Uri uri = MediaDataSource.QUERY_URI;
            Log.i("mv0", "loadMedia Page Data Error: " + e.getMessage());
        }
        // Reached after success or after a logged exception; on the success path this is where the
        // cursor is closed.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return itemState;
    }

    @Override
    public final void onPostExecute(Object obj) {
        ItemState itemState = (ItemState) obj;
        AsyncLoader.removeTask(this);
        // A null item list is replaced with an empty one, so the callback never receives null.
        this.callback.onPageLoaded(itemState.items == null ? new ArrayList() : itemState.items, itemState.active);
    }
}
