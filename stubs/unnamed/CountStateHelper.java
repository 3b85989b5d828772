// Stand-in for Guava's AggregateFutureState.AtomicHelper: how the seen set and remaining count are
// updated.
package unnamed;

import java.util.Set;

public abstract class CountStateHelper {
    public abstract void initSeen(AggregateState state, Set seen);

    public abstract int decrementRemaining(AggregateState state);
}
