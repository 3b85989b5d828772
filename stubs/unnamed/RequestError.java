// Stand-in for the Google Mobile Ads SDK's record of a failed network request.
package unnamed;

public final class RequestError {
    public RequestError(String message, int kind) {
    }
}
