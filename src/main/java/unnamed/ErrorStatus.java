/*
 * Immutable parcelable error value that pairs a RemoteErrorCode with a message and a sub-code.
 * Equality and hashing use all three fields. The string form shows the code, plus the message when
 * it is present. writeToParcel emits the fields under numbered headers for ErrorStatusCreator to
 * read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ErrorStatus extends SafeParcelBase {
    public final RemoteErrorCode errorCode;
    public final String errorMessage;
    public final int subCode;

    /**
     * Converts the raw int through RemoteErrorCode.fromCode. An unknown code surfaces as an
     * unchecked IllegalArgumentException wrapping the original exception, so no instance with an
     * invalid code is built.
     */
    public ErrorStatus(int rawErrorCode, int subCode, String errorMessage) {
        try {
            this.errorCode = RemoteErrorCode.fromCode(rawErrorCode);
        } catch (InvalidErrorCodeException e) {
            throw new IllegalArgumentException(e);
        }

        this.errorMessage = errorMessage;
        this.subCode = subCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ErrorStatus)) {
            return false;
        }
        ErrorStatus other = (ErrorStatus) obj;
        return AlgorithmNames.areEqual(this.errorCode, other.errorCode) && AlgorithmNames.areEqual(this.errorMessage, other.errorMessage) && AlgorithmNames.areEqual(Integer.valueOf(this.subCode), Integer.valueOf(other.subCode));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.errorCode, this.errorMessage, Integer.valueOf(this.subCode)});
    }

    @Override
    public final String toString() {
        // The errorCode entry is linked onto the builder's tail by hand. subCode never appears in
        // the output.
        ToStringBuilder builder = new ToStringBuilder(getClass().getSimpleName());
        String valueOf = String.valueOf(this.errorCode.code);
        ToStringNode node = new ToStringNode();
        builder.tail.tail = node;
        builder.tail = node;
        node.value = valueOf;
        node.name = "errorCode";
        if (this.errorMessage != null) {
            builder.add(this.errorMessage, "errorMessage");
        }
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields go out as numbers 2, 3 and 4 in that order, inside one object header whose start
        // position is later passed to finishObjectHeader.
        int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
        int errorCodeValue = this.errorCode.code;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(errorCodeValue);
        ParcelWriter.writeString(parcel, 3, this.errorMessage, false);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.subCode);
        ParcelWriter.finishObjectHeader(headerStart, parcel);
    }

    public static final Parcelable.Creator<ErrorStatus> CREATOR = new ErrorStatusCreator();
}
