// Stand-in for Guava's CombinedFuture task: runs the callback on the given executor.
package unnamed;

public final class CombinerTask implements Runnable {
    private final CallbackTask callback;
    private final TaskExecutor executor;

    public CombinerTask(ResultCombiner combiner, CallbackTask callback, TaskExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.execute(callback);
    }
}
