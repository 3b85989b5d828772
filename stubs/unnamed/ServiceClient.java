// Stand-in for the client a Dagger factory builds from its dependencies.
package unnamed;

import android.content.Context;

public final class ServiceClient {
    public final Context context;
    public final SourceHandle source;
    public final DataHandle data;
    public final StoreHandle store;
    public final int variant;

    public ServiceClient(Context context, SourceHandle source, DataHandle data, StoreHandle store, int variant) {
        this.context = context;
        this.source = source;
        this.data = data;
        this.store = store;
        this.variant = variant;
    }
}
