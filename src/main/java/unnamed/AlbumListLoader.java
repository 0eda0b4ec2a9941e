/*
 * Queries the device's media content provider on a background thread for rows matching the
 * configured choose mode, groups them by bucket_id into album entries, and returns them with a
 * summary album first. doInBackground builds a selection string and matching arguments, walks the
 * cursor once to count rows per bucket and take each bucket's first row as its cover, then fixes
 * the counts, may add one extra album from CameraAlbumFinder, sorts, and prepends the summary
 * album. onPostExecute receives that list, unregisters the task from AsyncLoader, and tells the
 * picker fragment which album to show and load. The cursor is closed on both the return paths and
 * the error paths.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import vip.psou.pchat.R;

/**
 * Background task whose result from doInBackground is passed as an Object to onPostExecute, which
 * casts it back to a list of AlbumItem.
 */
public final class AlbumListLoader extends AsyncLoader.AsyncLoadTask {
    /**
     * Carries the target fragment and the refresh flag read in onPostExecute.
     */
    public final LoadRequest request;
    /**
     * Supplies the Context, the MediaConfig and the condition fragments used to build the query's
     * selection.
     */
    public final MediaQuery source;

    public AlbumListLoader(MediaQuery mediaQuery, LoadRequest loadRequest) {
        this.source = mediaQuery;
        this.request = loadRequest;
    }

    @Override
    public final Object doInBackground() {
        String thisFileFilter;
        Cursor cursor;
        MediaDataSource mediaQuery = this.source;
        Context context = mediaQuery.context;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaDataSource.QUERY_URI;
        String[] projection = MediaDataSource.PROJECTION;
        String timedCondition = mediaQuery.timedMediaCondition();
        String commonCondition = mediaQuery.commonCondition();
        MediaConfig mediaConfig = mediaQuery.config;
        int chooseMode = mediaConfig.chooseMode;
        String[] selectionArgs = null;
        // chooseMode 0 combines images and video, 1 is images, 2 is video, 3 is audio, and any
        // other value gives a null selection that matches every row.
        if (chooseMode == 0) {
            thisFileFilter = TextHelper.appendThree(TextHelper.newBuilder5("(media_type=?", mediaQuery.imageCondition(), " OR media_type=?", mediaQuery.videoCondition(), " AND "), timedCondition, ") AND ", commonCondition);
        } else if (chooseMode == 1) {
            thisFileFilter = TextHelper.concat4("media_type=?", mediaQuery.imageCondition(), " AND ", commonCondition);
        } else if (chooseMode == 2) {
            thisFileFilter = TextHelper.concat4("media_type=?", mediaQuery.videoCondition(), " AND ", timedCondition);
        } else if (chooseMode != 3) {
            thisFileFilter = null;
        } else {
            thisFileFilter = TextHelper.concat4("media_type=?", mediaQuery.audioCondition(), " AND ", timedCondition);
        }
        // The arguments fill the "?" placeholders in the same order as the selection above: 1, 3
        // and 2 are the standard MediaStore media_type codes for image, video and audio, so mode 0
        // passes image then video.
        int argsMode = mediaConfig.chooseMode;
        if (argsMode == 0) {
            selectionArgs = new String[]{String.valueOf(1), String.valueOf(3)};
        } else if (argsMode == 1) {
            selectionArgs = new String[]{String.valueOf(1)};
        } else if (argsMode == 2) {
            selectionArgs = new String[]{String.valueOf(3)};
        } else if (argsMode == 3) {
            selectionArgs = new String[]{String.valueOf(2)};
        }
        // With no configured sort order, rows come newest first by date_modified, so the first row
        // seen for each bucket becomes that bucket's cover.
        Cursor query = contentResolver.query(uri, projection, thisFileFilter, selectionArgs, TextUtils.isEmpty(mediaConfig.sortOrder) ? "date_modified DESC" : mediaConfig.sortOrder);
        ArrayList arrayList = new ArrayList();
        try {
            if (query != null) {
                try {
                    int count = query.getCount();
                    if (count > 0) {
                        // The map counts rows per bucket_id; the set records which buckets already
                        // have an AlbumItem in the list.
                        HashMap hashMap = new HashMap();
                        HashSet hashSet = new HashSet();
                        while (query.moveToNext()) {
                            long bucketId = query.getLong(query.getColumnIndexOrThrow("bucket_id"));
                            // For example, three rows in bucket 7 raise its count through 1, 2 and
                            // 3.
                            Long bucketCount = (Long) hashMap.get(Long.valueOf(bucketId));
                            if (bucketCount == null) {
                                bucketCount = 1L;
                            } else {
                                bucketCount = Long.valueOf(bucketCount.longValue() + 1);
                            }
                            hashMap.put(Long.valueOf(bucketId), bucketCount);
                            // Only a bucket's first row creates an album, so the cover path and
                            // MIME type come from that row.
                            if (!hashSet.contains(Long.valueOf(bucketId))) {
                                AlbumItem albumItem = new AlbumItem();
                                albumItem.bucketId = bucketId;
                                String bucketName = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                                String mimeType = query.getString(query.getColumnIndexOrThrow("mime_type"));
                                if (!hashMap.containsKey(Long.valueOf(bucketId))) {
                                    continue;
                                } else {
                                    // This is only the number of rows seen so far, normally 1; the
                                    // second pass below replaces it with the final count.
                                    int mediaCount = CountUtils.toInt((Long) hashMap.get(Long.valueOf(bucketId)));
                                    long mediaId = query.getLong(query.getColumnIndexOrThrow("_id"));
                                    albumItem.name = bucketName;
                                    albumItem.count = mediaCount;
                                    albumItem.firstPath = MediaScanner.buildContentUri(mimeType, mediaId);
                                    albumItem.firstMimeType = mimeType;
                                    arrayList.add(albumItem);
                                    hashSet.add(Long.valueOf(bucketId));
                                }
                            }
                        }
                        // Second pass: sets each album's final row count and adds it to the total,
                        // so buckets holding 3 and 2 rows give a totalCount of 5.
                        Iterator it = arrayList.iterator();
                        int totalCount = 0;
                        while (it.hasNext()) {
                            AlbumItem album = (AlbumItem) it.next();
                            int albumCount = CountUtils.toInt((Long) hashMap.get(Long.valueOf(album.bucketId)));
                            album.count = albumCount;
                            totalCount += albumCount;
                        }
                        // Summary album over all buckets, inserted at the top of the list
                        AlbumItem allAlbum = new AlbumItem();
                        // Optional album built from the configured extra directory; it is appended
                        // to the list and its count is added to the total.
                        AlbumItem extraAlbum = CameraAlbumFinder.findAlbum(context, mediaConfig.extraAlbumDir);
                        if (extraAlbum != null) {
                            arrayList.add(extraAlbum);
                            // The extra album's cover timestamp is compared against the first
                            // cursor row's file, and the summary album takes whichever cover is
                            // newer.
                            long lastModified = new File(extraAlbum.firstPath).lastModified();
                            totalCount += extraAlbum.count;
                            allAlbum.mediaList = new ArrayList();
                            if (query.moveToFirst()) {
                                long firstId = query.getLong(query.getColumnIndexOrThrow("_id"));
                                allAlbum.firstPath = MediaScanner.buildContentUri(query.getString(query.getColumnIndexOrThrow("mime_type")), firstId);
                                allAlbum.firstMimeType = query.getString(query.getColumnIndexOrThrow("mime_type"));
                                long firstModified;
                                // A content URI is first resolved to a file path through
                                // FileStorage so that File.lastModified can read it.
                                if (PathUtils.isContentUri(allAlbum.firstPath)) {
                                    cursor = query;
                                    firstModified = new File(FileStorage.getPath(context, Uri.parse(allAlbum.firstPath))).lastModified();
                                } else {
                                    cursor = query;
                                    firstModified = new File(allAlbum.firstPath).lastModified();
                                }
                                // For example, an extra cover modified at 2000 beats a cursor
                                // cover modified at 1500, so the summary shows the extra album's
                                // cover.
                                if (lastModified > firstModified) {
                                    allAlbum.firstPath = extraAlbum.firstPath;
                                    allAlbum.firstMimeType = extraAlbum.firstMimeType;
                                }
                            } else {
                                cursor = query;
                            }
                        } else {
                            cursor = query;
                            if (cursor.moveToFirst()) {
                                long firstId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                                allAlbum.firstPath = MediaScanner.buildContentUri(cursor.getString(cursor.getColumnIndexOrThrow("mime_type")), firstId);
                                allAlbum.firstMimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                            }
                        }
                        Cursor openCursor = cursor;
                        // With nothing counted, the list is returned as it is: unsorted and
                        // without a summary album.
                        if (totalCount == 0) {
                            if (openCursor != null && !openCursor.isClosed()) {
                                openCursor.close();
                            }
                            return arrayList;
                        }
                        // Sorting happens before the summary album is inserted, which keeps the
                        // summary at index 0.
                        Collections.sort(arrayList, new AlbumComparator(2));
                        allAlbum.count = totalCount;
                        // The summary album gets -1 as its bucket id.
                        allAlbum.bucketId = -1;
                        // The title is the configured allAlbumTitle when it is non-empty,
                        // otherwise the audio string for chooseMode 3, otherwise the camera roll
                        // string.
                        allAlbum.name = TextUtils.isEmpty(mediaConfig.allAlbumTitle) ? mediaConfig.chooseMode == 3 ? context.getString(R.string.ps_all_audio) : context.getString(R.string.ps_camera_roll) : mediaConfig.allAlbumTitle;
                        arrayList.add(0, allAlbum);
                        if (openCursor != null && !openCursor.isClosed()) {
                            openCursor.close();
                        }
                        return arrayList;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Uri queryUri = MediaDataSource.QUERY_URI;
                    Log.i("mv0", "loadAllMedia Data Error: " + e.getMessage());
                    if (query != null && !query.isClosed()) {
                        query.close();
                        return new ArrayList();
                    }
                }
            }
            // Reached when the query returned null or no rows, or when the cursor was already
            // closed after an error; the caller then gets an empty list.
            if (query != null && !query.isClosed()) {
                query.close();
            }
            return new ArrayList();
        } catch (Throwable t) {
            if (query != null && !query.isClosed()) {
                query.close();
            }
            throw t;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        List<AlbumItem> list = (List) result;
        // Unregisters this task so that AsyncLoader no longer tracks it.
        AsyncLoader.removeTask(this);
        LoadRequest loadRequest = this.request;
        PictureSelectorFragment mediaPickerFragment = (PictureSelectorFragment) loadRequest.fragment;
        boolean refresh = loadRequest.refresh;
        // Nothing is touched once the host activity has been destroyed.
        if (ActivityState.isDestroyed(mediaPickerFragment.getHostActivity())) {
            return;
        }
        if (list.size() <= 0) {
            mediaPickerFragment.showEmpty();
            return;
        }
        AlbumItem albumItem = list.get(0);
        // A first load keeps an album that was already selected and otherwise selects the list's
        // first, summary entry; a refresh always resets to that first entry.
        if (!refresh) {
            AlbumItem currentAlbum = mediaPickerFragment.config.currentAlbum;
            if (currentAlbum == null) {
                mediaPickerFragment.config.currentAlbum = albumItem;
            } else {
                albumItem = currentAlbum;
            }
        } else {
            mediaPickerFragment.config.currentAlbum = albumItem;
        }
        mediaPickerFragment.titleBar.setTitle(albumItem.getName());
        mediaPickerFragment.albumAdapter.setData(list);
        MediaConfig mediaConfig = mediaPickerFragment.config;
        // In album mode, loading more is enabled when allowed, otherwise the album is loaded by
        // bucket id; outside album mode, the album's own media list is shown directly.
        if (mediaConfig.albumMode) {
            if (mediaConfig.canLoadMore) {
                mediaPickerFragment.loadMoreView.setEnabledLoadMore(true);
            } else {
                mediaPickerFragment.loadAlbumById(albumItem.bucketId);
            }
        } else {
            mediaPickerFragment.loadAlbum(albumItem.getMediaList());
        }
    }
}
