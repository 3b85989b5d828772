/*
 * Coroutine body for the home screen that starts the Mobile Ads SDK. Once the SDK reports ready,
 * it posts the banner request through runOnUiThread so the view work stays on the main thread.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.dorlalin.prilock.activities.home.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * HomeActivity's ads set-up, launched as a coroutine: initialises the Mobile Ads SDK, then asks for
 * the banner on the main thread (TaskRunnable 14).
 */
public final class HomeAdsInitBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeActivity activity;

    public HomeAdsInitBlock(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The initialisation status is not examined, so the banner is requested however the
        // adapters fared.
        MobileAds.initialize(activity, status -> activity.runOnUiThread(new TaskRunnable(14, activity)));
        // Returns Unit without suspending, since initialize only registers the callback.
        return Unit.INSTANCE;
    }
}
