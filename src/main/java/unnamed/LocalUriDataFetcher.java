/*
 * Base fetcher for content opened through a ContentResolver. Subclasses supply openData and
 * closeData. loadData stores the opened object and hands it to the callback, and cleanup later
 * closes whatever was stored.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriDataFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public Object data;
    public final boolean shouldClose;

    public LocalUriDataFetcher(ContentResolver contentResolver, Uri uri, boolean z) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.shouldClose = z;
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;
        if (obj != null) {
            // An IOException from closing is ignored. If loadData never stored data, nothing is
            // closed.
            try {
                closeData(obj);
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract void closeData(Object obj) throws IOException;

    @Override
    public final void loadData(FetchRequest fetchRequest, FetchCallback fetchCallback) {
        try {
            Uri uri2 = this.uri;
            Object openData = openData(this.resolver, uri2);
            // data is stored before the callback runs so that cleanup can still reach and close it
            // afterwards.
            this.data = openData;
            fetchCallback.onDataReady(openData);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            fetchCallback.onLoadFailed(e);
        }
    }

    public abstract Object openData(ContentResolver contentResolver, Uri uri2) throws FileNotFoundException;
}
