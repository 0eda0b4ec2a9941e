/*
 * Lists the RequestParams held in items, which are filled from outside, as rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import vip.psou.pchat.R;

/** Rows of the feature manager: a certificate's name, description and expiry, and its buy button. */
public final class CertListAdapter extends BaseListAdapter {
    public final ArrayList<RequestParams> items = new ArrayList<>();

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Position doubles as id, so ids shift when the list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        if (view == null) {
            // Rows are inflated only when the list has none to recycle.
            view = View.inflate(context, R.layout.adapter_cert, null);
        }
        RequestParams cert = items.get(i);
        ((TextView) view.findViewById(R.id.tv_name)).setText(cert.name);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(cert.desc);
        ((TextView) view.findViewById(R.id.tv_expired)).setText(cert.expired < 0 ? "未开通" : "有效期: " + cert.expired);
        ((Button) view.findViewById(R.id.bt_buy)).setOnClickListener(new ActionClickListener(5, this, cert));
        return view;
    }
}
