// Stand-in for Google Play services' BaseGmsClient.BaseOnConnectionFailedListener.
package unnamed;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResultData result);
}
