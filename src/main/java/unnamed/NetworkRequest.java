/*
 * Issues a GET request whose parsed response goes to a listener, with errors passed through an
 * adapter wrapping the same listener. When the event tracker is active, the request, response
 * status and headers, non-2xx failures and any body are recorded before the listener is called.
 */
package unnamed;

import java.util.Map;

public final class NetworkRequest extends BaseRequest {
    public final ResponseListener mListener;
    public final NetworkEventTracker sentryDelegate;

    public NetworkRequest(String url, ResponseListener listener) {
        super(0, url, new ErrorListenerAdapter(listener));
        this.mListener = listener;
        this.sentryDelegate = new NetworkEventTracker();
        if (NetworkEventTracker.isActive()) {
            this.sentryDelegate.record("onNetworkRequest", new RequestInfo(url, "GET", null, null, 23, false));
        }
    }

    @Override // unnamed.BaseRequest
    public final ParsedResponse parseResponse(RawResponse response) {
        // Cache metadata is derived from the response headers and kept with the response.
        CacheEntry cacheEntry = HeaderParser.parseCacheEntry(response);
        return new ParsedResponse(response, cacheEntry);
    }

    @Override // unnamed.BaseRequest
    public final void deliverResult(Object result) {
        RawResponse response = (RawResponse) result;
        Map map = response.headers;
        NetworkEventTracker tracker = this.sentryDelegate;
        tracker.getClass();
        if (NetworkEventTracker.isActive()) {
            tracker.record("onNetworkResponse", new ResponseInfo(response.statusCode, map));
            int i = response.statusCode;
            // Any status outside 200 to 299, such as 404 or 304, adds an error event.
            if (200 > i || 299 < i) {
                tracker.record("onNetworkRequestError", new RequestError(null, 4));
            }
        }
        byte[] bArr = response.data;
        if (NetworkEventTracker.isActive() && bArr != null) {
            tracker.record("onNetworkResponseBody", new ResponseBody(bArr));
        }
        // The listener is called whether or not tracking is active and whatever the status.
        this.mListener.onResponse(response);
    }
}
