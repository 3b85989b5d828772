// Stand-in for a Google Mobile Ads SDK ad event listener.
package unnamed;

public interface AdEventListener {
    void onEvent(AdEventData data);
}
