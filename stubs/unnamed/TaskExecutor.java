// Stand-in for the Google Mobile Ads SDK's background executor.
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
