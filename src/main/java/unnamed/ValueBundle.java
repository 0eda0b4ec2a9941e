/*
 * Wraps a Bundle of named parameters as a Parcelable, with readers for the currency and value
 * entries and iteration through KeyIterator. Parceling writes a copy of the bundle as field 2
 * inside an object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class ValueBundle extends SafeParcelBase implements Iterable {
    public static final Parcelable.Creator<ValueBundle> CREATOR = new ValueBundleCreator();

    public final Bundle params;

    public ValueBundle(Bundle bundle) {
        this.params = bundle;
    }

    public final String getCurrency() {
        return this.params.getString("currency");
    }

    public final Bundle copyBundle() {
        // The copy is shallow: the new Bundle has its own mapping but shares the value objects.
        return new Bundle(this.params);
    }

    public final Object getParam(String key) {
        return this.params.get(key);
    }

    public final Double getValue() {
        // Bundle.getDouble gives 0.0 for a missing or non-double entry, so this never returns
        // null.
        return this.params.getDouble("value");
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this);
    }

    @Override
    public final String toString() {
        return this.params.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeBundle(parcel, 2, copyBundle(), false);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
