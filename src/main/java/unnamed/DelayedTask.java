/*
 * Moves work onto a TaskController's executor. A kind-0 task posts a kind-1 copy with the same
 * owner and x, and that copy calls process.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final int owner;
    public final int x;
    public final TaskController controller;

    public DelayedTask(TaskController controller, int owner, int x, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.owner = owner;
        this.x = x;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Re-post on the controller's executor; the copy does the work there
                TaskController taskController = this.controller;
                taskController.executor.execute(new DelayedTask(taskController, this.owner, this.x, 1));
                return;
            default:
                // Any kind other than 0 runs here. The owner is passed one lower, so owner 1
                // reaches process as 0.
                this.controller.process(this.owner - 1, this.x);
                return;
        }
    }
}
