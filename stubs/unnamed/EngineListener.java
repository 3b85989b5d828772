// Stand-in for the Google Mobile Ads SDK's JavaScript engine listener.
package unnamed;

public interface EngineListener {
    void onEngineReady(JavascriptEngine engine);
}
