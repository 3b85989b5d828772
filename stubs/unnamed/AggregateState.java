// Stand-in for Guava's AggregateFutureState: the exceptions seen and the inputs still pending.
package unnamed;

import java.util.Set;

public final class AggregateState {
    public Set seen;
    public int remaining;
}
