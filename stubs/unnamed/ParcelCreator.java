// Stand-in for the Google Mobile Ads SDK's SafeParcelable creator; kind 23 is StateBundle's.
// Reading needs the SDK's SafeParcelReader and the creators of its fields, which are not in this
// build.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<StateBundle> {
    public ParcelCreator(int kind) {
    }

    @Override
    public StateBundle createFromParcel(Parcel source) {
        // Reading always throws in this stub, unlike the SDK's creator, which rebuilds the object
        // from the parcel.
        throw new UnsupportedOperationException("SafeParcelReader is not in this build");
    }

    @Override
    public StateBundle[] newArray(int size) {
        return new StateBundle[size];
    }
}
