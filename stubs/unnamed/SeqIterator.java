// Stand-in for Guava's UnmodifiableIterator: iterates without removing.
package unnamed;

import java.util.Iterator;

public final class SeqIterator implements Iterator {
    private final Iterator items;

    public SeqIterator(Iterator items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
