// Stand-in for the Google Mobile Ads SDK's preload signal handler; its preloading is the SDK's and
// is not reproduced.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

public final class SignalHandler {
    public SignalHandler(ClientApi clientApi, Context context, Object setting, PreloadListener listener, AdRequestSpec request,
            SignalCallback callback, ScheduledExecutorService executor, TimeoutConfig timeouts, SignalSource source, int kind) {
    }

    public SignalHandler(String name, ClientApi clientApi, Context context, Object setting, PreloadListener listener,
            AdRequestSpec request, NamedSignalCallback callback, ScheduledExecutorService executor, TimeoutConfig timeouts,
            SignalSource source, int kind) {
    }
}
