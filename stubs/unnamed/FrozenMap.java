// Stand-in for Guava's ImmutableMap (Guava is not on the class path): a read-only copy that keeps
// the order of its source.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrozenMap extends AbstractMap {
    public static final FrozenMap EMPTY = new FrozenMap(Collections.emptyMap());

    private final FrozenSet entries;

    private FrozenMap(Map map) {
        this.entries = new FrozenSet(new LinkedHashMap(map).entrySet());
    }

    public static FrozenMap copyOf(Map map) {
        return new FrozenMap(map);
    }

    @Override
    public FrozenSet entrySet() {
        return entries;
    }
}
