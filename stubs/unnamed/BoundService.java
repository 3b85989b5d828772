// Stand-in for a service bound to its client and the executor it runs on.
package unnamed;

public final class BoundService {
    public final ServiceClient client;
    public final ExecutorRef executor;

    public BoundService(ServiceClient client, ExecutorRef executor) {
        this.client = client;
        this.executor = executor;
    }
}
