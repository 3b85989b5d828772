// Stand-in for the Google Mobile Ads SDK's Volley error listener, which reports a failed request to
// the response listener.
package unnamed;

public final class ErrorListenerAdapter {
    public final ResponseListener listener;

    public ErrorListenerAdapter(ResponseListener listener) {
        this.listener = listener;
    }
}
