/*
 * Body of a coroutine that starts the Mobile Ads SDK for the trash detail screen. When
 * initialisation reports back, the banner request is posted through runOnUiThread, so the view
 * work runs on the main thread whatever thread the callback arrives on.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.dorlalin.prilock.activities.apptrash.DetailAppTrashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * DetailAppTrashActivity's ads set-up, launched as a coroutine: initialises the Mobile Ads SDK, then asks for
 * the banner on the main thread (TaskRunnable 9).
 */
public final class DetailAdsInitBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DetailAppTrashActivity activity;

    public DetailAdsInitBlock(DetailAppTrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The initialisation status is not examined, so the banner is requested however the
        // adapters fared.
        MobileAds.initialize(activity, status -> activity.runOnUiThread(new TaskRunnable(9, activity)));
        // Returns Unit at once without suspending, since initialize only registers the callback.
        return Unit.INSTANCE;
    }
}
