/*
 * Builds a BoundService on each provide call. It pulls a context and three handles from its four
 * suppliers, wraps them in a new ServiceClient tagged with variant, and pairs that client with
 * ExecutorRef.DEFAULT. The two constructors differ only in the variant they set.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements ValueProvider {
    public final int variant;
    public final InstanceProvider contextSupplier;
    public final SourceFactory sourceSupplier;
    public final DataFactory dataSupplier;
    public final StoreFactory storeSupplier;

    public ProviderFactory(InstanceProvider contextSupplier, SourceFactory sourceSupplier, DataFactory dataSupplier, StoreFactory storeSupplier) {
        // This four-argument form passes 1 to ServiceClient.
        this.variant = 1;
        this.contextSupplier = contextSupplier;
        this.sourceSupplier = sourceSupplier;
        this.dataSupplier = dataSupplier;
        this.storeSupplier = storeSupplier;
    }

    public ProviderFactory(ServiceModule module, InstanceProvider contextSupplier, SourceFactory queueSupplier, DataFactory dispatcherSupplier, StoreFactory schedulerSupplier) {
        // This form passes 0 to ServiceClient.
        this.variant = 0;
        this.contextSupplier = contextSupplier;
        this.sourceSupplier = queueSupplier;
        this.dataSupplier = dispatcherSupplier;
        this.storeSupplier = schedulerSupplier;
    }

    @Override
    public final Object provide() {
        // The suppliers are called in a fixed order on every call: context, then source, data and
        // store. This happens before variant is read, and nothing is cached between calls.
        Context appContext = (Context) this.contextSupplier.provide();
        SourceHandle callFactory = this.sourceSupplier.createSource();
        DataHandle dispatcher = this.dataSupplier.createData();
        StoreHandle httpClient = this.storeSupplier.createStore();
        switch (this.variant) {
            case 0:
                ServiceClient provider = new ServiceClient(appContext, callFactory, dispatcher, httpClient, 0);
                return new BoundService(provider, ExecutorRef.DEFAULT);
            default:
                ServiceClient provider2 = new ServiceClient(appContext, callFactory, dispatcher, httpClient, 1);
                return new BoundService(provider2, ExecutorRef.DEFAULT);
        }
    }
}
