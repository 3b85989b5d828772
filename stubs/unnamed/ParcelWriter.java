// Stand-in for Google Play services' parcel helpers for binder calls (interfaces as binders,
// nullable parcelables behind a presence flag).
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeError(Parcel parcel, AdError error) {
        writeParcelable(parcel, error);
    }

    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void checkNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
