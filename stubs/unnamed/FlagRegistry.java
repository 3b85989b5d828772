// Stand-in for the Google Mobile Ads SDK's flag registry: the current value of each flag.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Flag, Object> values = new ConcurrentHashMap<>();
    /** The same map, under the name some callers use. */
    public final Map<Flag, Object> store = values;
}
