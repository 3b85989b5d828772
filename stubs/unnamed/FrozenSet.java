// Stand-in for Guava's ImmutableSet (Guava is not on the class path): a read-only view.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class FrozenSet extends AbstractSet {
    private final Set items;

    public FrozenSet(Set items) {
        this.items = Collections.unmodifiableSet(items);
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    public Iterator frozenIterator() {
        return iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
