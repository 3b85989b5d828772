// Stand-in for the Google Mobile Ads SDK's feature flag values.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagConfig {
    public static final FlagConfig instance = new FlagConfig();

    public final Map<Flag, Object> values = new ConcurrentHashMap<>();
}
