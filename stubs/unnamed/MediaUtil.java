// Stand-in for ExoPlayer's Util.DEVICE_DEBUG_INFO.
package unnamed;

import android.os.Build;

public final class MediaUtil {
    public static final String deviceInfo =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private MediaUtil() {
    }
}
