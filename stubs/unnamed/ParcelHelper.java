// Stand-in for Google Play services' SafeParcelWriter: each field is written behind a header of
// its id and size; an object is a field whose size is filled in when it ends.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    /**
     * Takes the id from the caller, whereas SafeParcelWriter's beginObjectHeader has no id
     * parameter and always uses one fixed id of its own.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginVariableData(parcel, id);
    }

    public static void endObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** A null value is left out. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeString(value);
            endObjectHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            value.writeToParcel(parcel, flags);
            endObjectHeader(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeBundle(value);
            endObjectHeader(parcel, start);
        }
    }

    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
