// Stand-in for a Google Mobile Ads SDK holder of a pending yes/no result.
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class ResultNotifier {
    public final ResolvableFuture<Boolean> resultFuture = ResolvableFuture.create();
}
