// Stand-in for the Google Mobile Ads SDK's holder of request extras.
package unnamed;

import android.os.Bundle;

public final class ExtrasHolder {
    public Bundle extras;
}
