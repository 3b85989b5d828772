// Stand-in for the Google Mobile Ads SDK's registry of mediation adapter configurations per ad
// unit.
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public abstract class AdapterConfigRegistry {
    public Map allConfigs;

    public abstract ImmutableMap entriesFor(String requestKey, String adUnit);

    public abstract ImmutableMap configsFor(String adUnit);
}
