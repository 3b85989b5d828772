// Stand-in for a serial executor's queue (each task, when done, starts the next).
package unnamed;

public interface TaskQueue {
    void scheduleNext();
}
