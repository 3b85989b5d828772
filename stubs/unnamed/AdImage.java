// Stand-in for the Google Mobile Ads SDK's INativeAdImage as an ad's icon (a binder interface).
package unnamed;

import android.os.IInterface;

public interface AdImage extends IInterface {
}
