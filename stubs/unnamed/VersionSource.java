// Stand-in for the version source of the Google Mobile Ads SDK: the platform API level.
package unnamed;

import android.os.Build;

public final class VersionSource {
    private VersionSource() {
    }

    public static int current() {
        return Build.VERSION.SDK_INT;
    }
}
