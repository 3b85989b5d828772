// Stand-in for the Google Mobile Ads SDK's ad request signal assembler: the request settings, the
// extras, the adapter registry, and the two assembly steps.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class RequestAssembler {
    public Settings settings;
    public ExtrasHolder extrasHolder;
    public AdapterConfigRegistry registry;
    public String requestKey;
    public TaskExecutor executor;

    public abstract Object createEntry(String adapterName, List configs, Bundle extras, boolean first, boolean second);

    public abstract void appendConfigs(ArrayList entries, Map configs);

    public static final class Settings {
        public String name;
        public Request request;
    }

    public static final class Request {
        public Bundle extras;
    }
}
