// Stand-in for the Google Mobile Ads SDK's ad attribution binder interface.
package unnamed;

import android.os.IInterface;

public interface AttributionInfo extends IInterface {
}
