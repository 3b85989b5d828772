// Stand-in for Volley's RequestFuture: completes with the response.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class ResponseFuture extends CompletableFuture<Object> {
}
