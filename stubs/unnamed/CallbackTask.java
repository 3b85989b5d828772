// Stand-in for the Google Mobile Ads SDK task that completes a signal request with the collected
// entries and extras; the completion is the SDK's and is not reproduced.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class CallbackTask implements Runnable {
    public CallbackTask(int kind, ArrayList entries, Bundle extras) {
    }

    @Override
    public void run() {
    }
}
