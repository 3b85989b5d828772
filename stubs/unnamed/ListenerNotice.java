// Stand-in for a Google Mobile Ads SDK listener notice, told by its code.
package unnamed;

public final class ListenerNotice implements ListenerPayload {
    public final int code;

    public ListenerNotice(int code) {
        this.code = code;
    }
}
