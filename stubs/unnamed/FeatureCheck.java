// Stand-in for androidx.webkit's ApiFeature: supported by the framework from its API level; the
// WebView support library that would add it on older levels is not in this build.
package unnamed;

import android.os.Build;

public final class FeatureCheck {
    private final int minSdk;

    public FeatureCheck(int minSdk) {
        this.minSdk = minSdk;
    }

    public boolean usesCompat() {
        return Build.VERSION.SDK_INT >= minSdk;
    }

    public boolean usesProvider() {
        // Fixed at false here, unlike androidx.webkit, which asks the installed WebView whether it
        // supports the feature.
        return false;
    }
}
