/*
 * Coroutine body that starts Mobile Ads SDK initialisation for UnlockPassCodeActivity and returns
 * Unit at once; the completion callback hands TaskRunnable 22 to the UI thread.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * UnlockPassCodeActivity's ads set-up, launched as a coroutine: initialises the Mobile Ads SDK, then asks for
 * the banner on the main thread (TaskRunnable 22).
 */
public final class AdsInitCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UnlockPassCodeActivity activity;

    public AdsInitCoroutine(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // initialize returns before the callback fires, so the coroutine ends first; runOnUiThread
        // then moves the banner request onto the main thread, where view work belongs.
        MobileAds.initialize(activity, status -> activity.runOnUiThread(new TaskRunnable(22, activity)));
        return Unit.INSTANCE;
    }
}
