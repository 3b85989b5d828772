// Stand-in for the Google Mobile Ads SDK's configuration flag store: the current value of each
// flag.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Map<ConfigFlag, Object> values = new ConcurrentHashMap<>();
}
