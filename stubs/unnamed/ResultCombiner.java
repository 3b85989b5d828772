// Stand-in for Guava's combined future (Futures.whenAllComplete(...).call(...)): runs its task
// once started.
package unnamed;

public final class ResultCombiner implements DeferredResult {
    public CombinerTask task;

    public ResultCombiner(FrozenList inputs, boolean allMustSucceed, boolean collectsValues) {
    }

    public void start() {
        task.run();
    }
}
