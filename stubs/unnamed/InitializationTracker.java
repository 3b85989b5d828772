// Stand-in for the Google Mobile Ads SDK's initialization tracker: the status of each adapter and
// the future the SDK's initialization completes.
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Executor;

public abstract class InitializationTracker {
    public boolean done;
    public long startTime;
    public Executor executor;
    public final ResolvableFuture<Object> future = ResolvableFuture.create();

    public abstract void recordStatus(String adapterName, int latencyMillis, String description, boolean ready);
}
