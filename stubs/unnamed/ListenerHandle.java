// Stand-in for a Google Mobile Ads SDK listener wrapper that is handed an event payload.
package unnamed;

public interface ListenerHandle {
    void notifyListener(ListenerPayload payload);
}
