// Stand-in for the Google Mobile Ads SDK's parcelable ad error (the binder-side one, not the
// public com.google.android.gms.ads.AdError).
package unnamed;

import android.os.Parcelable;

public abstract class AdError implements Parcelable {
}
