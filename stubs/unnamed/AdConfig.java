// Stand-in for the Google Mobile Ads SDK's shared main-thread handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AdConfig {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdConfig() {
    }
}
