// Stand-in for a Google Mobile Ads SDK remote service binder interface.
package unnamed;

public interface RemoteService {
    void disconnect();

    void sendStatus(AdError error);
}
