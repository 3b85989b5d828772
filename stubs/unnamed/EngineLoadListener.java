// Stand-in for the Google Mobile Ads SDK's JavaScript engine load listener.
package unnamed;

public interface EngineLoadListener {
    void onEngineLoaded();
}
