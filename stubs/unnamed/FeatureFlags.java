// Stand-in for androidx.webkit's WebViewFeature (androidx.webkit is not served here): without the
// support library no feature of it is available.
package unnamed;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled(String feature) {
        return false;
    }
}
