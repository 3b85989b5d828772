// Stand-in for the Google Mobile Ads SDK's parcelable ad error details: the error code.
package unnamed;

import android.os.Parcelable;

public abstract class AdErrorInfo implements Parcelable {
    public int code;
}
