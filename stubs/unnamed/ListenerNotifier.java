// Stand-in for Google Mobile Ads SDK listener-notification interfaces: hand one event to a listener,
// send one request to a remote receiver.
package unnamed;

public interface ListenerNotifier {
    void deliver(Object listener);

    void sendRequest(AdRequestInfo requestInfo);
}
