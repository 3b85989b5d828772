// Stand-in for a Google Play services connection-failure listener that a client forwards to.
package unnamed;

public interface ConnectionCallbackProxy {
    void onConnectionFailed(ConnectionResultData result);
}
