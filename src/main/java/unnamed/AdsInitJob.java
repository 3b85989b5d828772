/*
 * Follows the same steps as the passcode screen's set-up, but for DetailAppActivity: start SDK
 * initialisation, return Unit at once, and run TaskRunnable 8 on the UI thread when initialisation
 * completes.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.dorlalin.prilock.activities.app.DetailAppActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * DetailAppActivity's ads set-up, launched as a coroutine: initialises the Mobile Ads SDK, then asks for
 * the banner on the main thread (TaskRunnable 8).
 */
public final class AdsInitJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DetailAppActivity activity;

    public AdsInitJob(DetailAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Nothing here suspends, so the coroutine finishes as soon as initialize has been called.
        MobileAds.initialize(activity, status -> activity.runOnUiThread(new TaskRunnable(8, activity)));
        return Unit.INSTANCE;
    }
}
