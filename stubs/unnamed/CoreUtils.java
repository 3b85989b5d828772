// Stand-in for a Google Mobile Ads SDK bundle helper.
package unnamed;

import android.os.Bundle;

public final class CoreUtils {
    private CoreUtils() {
    }

    /** Puts the value only when there is one, so a null leaves the key unset. */
    public static void putString(String key, String value, Bundle bundle) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }
}
