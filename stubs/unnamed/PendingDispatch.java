// Stand-in for a library task that delivers a host's result to an observer; the delivery is the
// library's and is not reproduced.
package unnamed;

import androidx.lifecycle.Observer;

public final class PendingDispatch implements Runnable {
    public PendingDispatch(int kind, Observer observer, CallbackHostBase host) {
    }

    @Override
    public void run() {
    }
}
