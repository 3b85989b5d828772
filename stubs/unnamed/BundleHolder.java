// Stand-in for the Google Mobile Ads SDK's pair of request signal bundles.
package unnamed;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle first = new Bundle();
    public final Bundle second = new Bundle();
}
