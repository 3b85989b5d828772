// Stand-in for a Google Mobile Ads SDK listener event, told by its code.
package unnamed;

public final class ListenerCall implements ListenerPayload {
    public final int code;

    public ListenerCall(int code) {
        this.code = code;
    }
}
