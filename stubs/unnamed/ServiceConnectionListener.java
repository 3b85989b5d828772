// Stand-in for Google Play services' BaseGmsClient.BaseConnectionCallbacks (the Google Mobile Ads
// cache service connection).
package unnamed;

public interface ServiceConnectionListener {
    void onServiceUnbound(int cause);

    void onServiceConnected();
}
