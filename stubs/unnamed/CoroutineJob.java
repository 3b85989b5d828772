// Stand-in for kotlinx.coroutines' JobSupport: its state and the updater that swaps it.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class CoroutineJob {
    public static final AtomicReferenceFieldUpdater<CoroutineJob, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineJob.class, Object.class, "state");

    /**
     * Every job here starts in EMPTY, unlike kotlinx.coroutines, where a job created inactive
     * starts in a separate not-yet-active empty state.
     */
    volatile Object state = JobStates.EMPTY;

    public final Object currentState() {
        return state;
    }
}
