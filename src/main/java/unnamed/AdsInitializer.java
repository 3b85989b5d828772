/*
 * Coroutine body for AnalysisFragment that starts Mobile Ads initialisation with the fragment's
 * context and, on completion, posts TaskRunnable 1 to the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * AnalysisFragment's ads set-up, launched as a coroutine: initialises the Mobile Ads SDK, then
 * loads the interstitial on the main thread (TaskRunnable 1).
 */
public final class AdsInitializer implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AnalysisFragment fragment;

    public AdsInitializer(AnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The fragment may have been detached since the launch: then there is nothing to set up
        Context context = fragment.getContext();
        if (context == null) {
            return Unit.INSTANCE;
        }
        // A fragment has no runOnUiThread, so a Handler on the main looper carries the task to the
        // UI thread.
        MobileAds.initialize(context, status -> new Handler(Looper.getMainLooper()).post(new TaskRunnable(1, fragment)));
        return Unit.INSTANCE;
    }
}
