/*
 * Provides one shared instance that holds a dispatcher; the main looper is passed to the
 * constructor but not kept.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadHolder {

    public static final MainThreadHolder INSTANCE = new MainThreadHolder(new Dispatcher(13), Looper.getMainLooper());

    public final Dispatcher dispatcher;

    public MainThreadHolder(Dispatcher dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
    }
}
