// Stand-in for the Google Mobile Ads SDK task that hands a loaded JavaScript engine to its
// listener.
package unnamed;

import java.util.ArrayList;

public final class EngineReadyTask implements Runnable {
    private final JavascriptEngine engine;
    private final EngineListener listener;

    public EngineReadyTask(EngineLoader loader, JavascriptEngine engine, EngineListener listener, ArrayList latencies,
            long startTime, int kind) {
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onEngineReady(engine);
    }
}
