// Stand-in for the Google Mobile Ads SDK's deferred result source (a request signal builder).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultSource {
    ListenableFuture buildResult();
}
