// Stand-in for a Google Mobile Ads SDK event payload: only its type is used.
package unnamed;

public interface ListenerPayload {
}
