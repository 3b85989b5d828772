// Stand-in for a library's executor choice: the default one.
package unnamed;

public final class ExecutorRef {
    public static final ExecutorRef DEFAULT = new ExecutorRef();

    private ExecutorRef() {
    }
}
