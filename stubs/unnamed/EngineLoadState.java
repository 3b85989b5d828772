// Stand-in for the Google Mobile Ads SDK's JavaScript engine load state.
package unnamed;

public final class EngineLoadState {
    public long startTime;
    public Object latencies;
    public Object engine;
    public Object engineListener;
    public Object engineLoader;
}
