/*
 * Coroutine body for the password unlock screen that starts the Mobile Ads SDK. When
 * initialisation reports back, the banner request goes through runOnUiThread so the view work
 * happens on the main thread.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * UnlockPasswordActivity's ads set-up, launched as a coroutine: initialises the Mobile Ads SDK, then asks for
 * the banner on the main thread (TaskRunnable 23).
 */
public final class InitializeAdsTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UnlockPasswordActivity activity;

    public InitializeAdsTask(UnlockPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The status is ignored and Unit is returned at once. The coroutine never suspends, and
        // the banner comes later from the callback, whatever the adapters reported.
        MobileAds.initialize(activity, status -> activity.runOnUiThread(new TaskRunnable(23, activity)));
        return Unit.INSTANCE;
    }
}
