// Stand-in for a library host whose callbacks run on its task runner.
package unnamed;

import java.util.concurrent.ExecutorService;

public abstract class CallbackHostBase {
    public ExecutorService taskRunner;
}
