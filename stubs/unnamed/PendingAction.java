// Stand-in for a library's deferred action, run by a posted task (library not identified).
package unnamed;

public interface PendingAction {
    void perform();

    static void execute(PendingAction action) {
        action.perform();
    }
}
