/*
 * Loads a Typeface for a list of font queries and memoizes each success under a string key in a
 * shared size-bounded cache. createFontKey builds such a key from the query ids and a weight.
 * fetchFontSync checks the cache, fetches the font families, reduces their statuses to one code
 * and builds a typeface with or without fallback. A single-thread executor and a lock are also
 * created statically.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final SizeBoundedCache mTypefaceCache = new SizeBoundedCache(16);
    public static final ThreadPoolExecutor sExecutorService;
    public static final Object sContentProviderKey;
    public static final FontLock sContentProviderLock;

    static {
        final FontThreadFactory fontThreadFactory = new FontThreadFactory(5);
        final LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        // No core threads and at most one worker, with an unbounded queue, so queued tasks run one
        // at a time on one thread that exits after 10 seconds idle.
        final ThreadPoolExecutor sExecutorService1 = new ThreadPoolExecutor(0, 1, 10000L, milliseconds, workQueue, fontThreadFactory);
        sExecutorService1.allowCoreThreadTimeOut(true);
        sExecutorService = sExecutorService1;
        sContentProviderKey = new Object();
        sContentProviderLock = new FontLock();
    }

    /**
     * Joins id-weight pairs with semicolons; for example ids a and b with weight 400 give
     * a-400;b-400.
     */
    public static String createFontKey(final int forceWeight, final List list) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); ++i) {
            sb.append(((FontQuery) list.get(i)).id);
            sb.append("-");
            sb.append(forceWeight);
            if (i < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * Returns a FontResult holding either a typeface or a status code; s is the cache key and n is
     * passed on to typeface creation. Only a non-null typeface is cached, so failures are retried
     * on the next call.
     */
    public static FontResult fetchFontSync(final String s, final Context context, final List list, final int n) {
        final SizeBoundedCache cache = mTypefaceCache;
        // Each beginSection here is closed by Trace.endSection in a finally block, so trace
        // sections stay balanced on every early return.
        ParcelWriter.beginSection("getFontSync");
        try {
            final Typeface cached = (Typeface) cache.get(s);
            if (cached != null) {
                return new FontResult(cached);
            }
            final FamilyResult result;
            try {
                result = FontFetcher.fetchFamilies(list, context);
            } catch (PackageManager.NameNotFoundException e) {
                return new FontResult(-1);
            }
            final List fonts = (List) result.fonts;
            final int statusCode = result.statusCode;
            // 0 = ok, 1 = no fonts, -2/-3 = failure, or the first non-zero (positive) font result
            int status;
            if (statusCode == 0) {
                // Only the first family's entries are checked; for example entry codes 0, 2, 0
                // give status 2, while 0, -1 gives -3.
                final FontEntry[] entries = (FontEntry[]) fonts.get(0);
                if (entries != null && entries.length != 0) {
                    status = 0;
                    for (final FontEntry entry : entries) {
                        final int code = entry.resultCode;
                        if (code != 0) {
                            status = code < 0 ? -3 : code;
                            break;
                        }
                    }
                } else {
                    status = 1;
                }
            } else if (statusCode == 1) {
                status = -2;
            } else {
                status = -3;
            }
            if (status != 0) {
                return new FontResult(status);
            }
            final Typeface typeface;
            // Several families go through the fallback path; a single family is built directly
            // from its entries.
            if (fonts.size() > 1) {
                ParcelWriter.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    typeface = TypefaceCreator.impl.createWithFallback(context, fonts, n);
                } finally {
                    Trace.endSection();
                }
            } else {
                typeface = TypefaceCreator.createFromFonts(context, (FontEntry[]) fonts.get(0), n);
            }
            if (typeface != null) {
                cache.put(s, typeface);
                return new FontResult(typeface);
            }
            return new FontResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
