// Stand-in for the Google Mobile Ads SDK's INativeAppInstallAd binder interface: only its type is
// used.
package unnamed;

public interface NativeAppInstallAdApi {
}
