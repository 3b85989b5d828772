// Stand-in for Guava's RegularImmutableList: its empty list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ArrayImmutableSeq {
    public static final List EMPTY = Collections.emptyList();

    private ArrayImmutableSeq() {
    }
}
