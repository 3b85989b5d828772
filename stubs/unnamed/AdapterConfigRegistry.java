// Stand-in for the Google Mobile Ads SDK's registry of mediation adapter configurations per ad
// unit.
package unnamed;

import java.util.Map;

public abstract class AdapterConfigRegistry {
    public Map allConfigs;

    public abstract FrozenMap entriesFor(String requestKey, String adUnit);

    public abstract FrozenMap configsFor(String adUnit);
}
