// Stand-in for Volley's Request (as bundled in the Google Mobile Ads SDK).
package unnamed;

public abstract class BaseRequest {
    public final int method;
    public final String url;
    public final ErrorListenerAdapter errorListener;

    public BaseRequest(int method, String url, ErrorListenerAdapter errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract ParsedResponse parseResponse(RawResponse response);

    public abstract void deliverResult(Object result);
}
