// Stand-in for androidx.core's ActivityRecreator posted steps: kind 2 hands the recreation token to
// the callbacks, kind 3 unregisters the callbacks from the application.
package unnamed;

import android.app.Application;

public final class PostedAction implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public PostedAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreateCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
        }
    }
}
