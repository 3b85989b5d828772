// Stand-in for a library's task controller: the executor its work moves to and the step it runs.
package unnamed;

import java.util.concurrent.Executor;

public abstract class TaskController {
    public Executor executor;

    public abstract void process(int owner, int value);
}
