// Stand-in for com.google.android.gms.fido.common.Transport (Play services are not served here):
// the transports a credential names, read from and written to a parcel by name.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

public enum Transport implements Parcelable {
    USB("usb"), NFC("nfc"), BLUETOOTH_LOW_ENERGY("ble"), INTERNAL("internal");

    public static final Parcelable.Creator<Transport> CREATOR = new Parcelable.Creator<Transport>() {
        @Override
        public Transport createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            for (Transport transport : values()) {
                if (transport.name.equals(name)) {
                    return transport;
                }
            }
            throw new IllegalArgumentException("unknown transport " + name);
        }

        @Override
        public Transport[] newArray(int size) {
            return new Transport[size];
        }
    };

    private final String name;

    Transport(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
    }
}
