// Stand-in for lifecycle-process's ProcessLifecycleOwner internals (private in the library): the
// activity counters, the events already sent, and its lifecycle registry.
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

public final class AppLifecycleOwner {
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
