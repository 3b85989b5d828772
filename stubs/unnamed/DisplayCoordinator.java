// Stand-in for the Google Mobile Ads SDK's Open Measurement display coordinator: the executor its
// sessions start on.
package unnamed;

import java.util.concurrent.Executor;

public final class DisplayCoordinator {
    public Executor executor;
}
