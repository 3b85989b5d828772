// Stand-in for Guava's combined future (Futures.whenAllComplete(...).call(...)): runs its task
// once started.
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.collect.ImmutableList;

public final class ResultCombiner extends AbstractResolvableFuture<Object> {
    public CombinerTask task;

    public ResultCombiner(ImmutableList inputs, boolean allMustSucceed, boolean collectsValues) {
    }

    public void start() {
        // Runs at once; Guava waits for all inputs first.
        task.run();
    }
}
