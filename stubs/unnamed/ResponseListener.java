// Stand-in for Volley's Response.Listener as the Google Mobile Ads SDK uses it.
package unnamed;

public interface ResponseListener {
    void onResponse(RawResponse response);
}
