// Stand-in for the Google Mobile Ads SDK's record of a network response body.
package unnamed;

public final class ResponseBody {
    public ResponseBody(byte[] data) {
    }
}
