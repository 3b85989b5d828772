// Stand-in for androidx.webkit's WebViewFeatureInternal: the GET_WEB_VIEW_CLIENT feature (framework
// from API 26) and the error for a feature neither side has.
package unnamed;

public final class SupportFeatures {
    public static final FeatureCheck featureCheck = new FeatureCheck(26);

    private SupportFeatures() {
    }

    public static UnsupportedOperationException unsupportedException() {
        return new UnsupportedOperationException(
                "This method is not supported by the current version of the framework and the current WebView APK");
    }
}
