// Stand-in for a Google Mobile Ads SDK value listener.
package unnamed;

public interface ValueListener {
    void onEvent(Object value);

    void onError(Throwable t);
}
