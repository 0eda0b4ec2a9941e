package unnamed;

import android.content.Context;

/** The picker's media loader: lists the albums of the device's media (see {@link AlbumListLoader}). */
public final class MediaQuery extends MediaDataSource {
    public MediaQuery(Context context, MediaConfig config) {
        super(context, config);
    }

    /** Loads the album list in the background and hands it to the fragment of the request. */
    public void loadAlbums(LoadRequest request) {
        AsyncLoader.execute(new AlbumListLoader(this, request));
    }
}
