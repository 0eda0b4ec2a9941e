/*
 * Reads an identifier string from a vendor content provider through the ContentResolver. It
 * returns null when context is null, when the query gives no cursor, or when the cursor has no
 * rows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class NubiaOaidProvider implements OaidProvider {

    @Override
    public final String getOaid(Context context) {
        String str = null;
        if (context == null) {
            return null;
        }
        Uri parse = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor query = context.getContentResolver().query(parse, null, null, null, null);
        if (query != null) {
            // Only the first row is read, and the cursor is closed afterwards.
            if (query.moveToNext()) {
                str = query.getString(query.getColumnIndex("device_ids_grndid"));
            }
            query.close();
        }
        return str;
    }
}
