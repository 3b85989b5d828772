/*
 * Updates an AggregateState while holding its monitor. initSeen sets seen only if it is still
 * null, and decrementRemaining lowers remaining by one and returns the new value.
 */
package unnamed;

import java.util.Set;

public final class SetFieldAdapter extends CountStateHelper {
    @Override
    public final void initSeen(AggregateState state, Set seen) {
        synchronized (state) {
            if (state.seen == null) {
                state.seen = seen;
            }
        }
    }

    @Override
    public final int decrementRemaining(AggregateState state) {
        int i;
        synchronized (state) {
            i = state.remaining - 1;
            state.remaining = i;
        }
        return i;
    }
}
