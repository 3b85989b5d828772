// Stand-in for Guava's FutureCallback (onSuccess/onFailure) under the names the Google Mobile Ads
// SDK's merged callback uses.
package unnamed;

public interface AsyncCallback {
    void handleResult(Object result);

    void onError(Throwable t);
}
