// Stand-in for Guava's ImmutableList constants (Guava is not on the class path).
package unnamed;

import java.util.Collections;

public final class ImmutableSeq {
    public static final SeqIterator EMPTY_ITERATOR = new SeqIterator(Collections.emptyIterator());

    private ImmutableSeq() {
    }
}
