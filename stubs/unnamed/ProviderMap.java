// Stand-in for Dagger's MapProviderFactory: a read-only map of providers.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderMap {
    public final Map map;

    public ProviderMap(LinkedHashMap map) {
        this.map = Collections.unmodifiableMap(map);
    }
}
