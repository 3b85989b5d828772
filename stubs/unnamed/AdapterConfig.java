// Stand-in for the Google Mobile Ads SDK's mediation adapter configuration.
package unnamed;

import android.os.Bundle;

public final class AdapterConfig {
    public final String name;
    public final Object source;
    public final Object options;
    public final boolean alwaysInclude;
    public final Bundle extras;

    public AdapterConfig(String name, Object source, Object options, boolean alwaysInclude, Bundle extras) {
        this.name = name;
        this.source = source;
        this.options = options;
        this.alwaysInclude = alwaysInclude;
        this.extras = extras;
    }
}
