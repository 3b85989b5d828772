// Stand-in for the Google Mobile Ads SDK's INativeAdImage binder interface.
package unnamed;

import android.os.IInterface;

public interface NativeAdImageInterface extends IInterface {
}
