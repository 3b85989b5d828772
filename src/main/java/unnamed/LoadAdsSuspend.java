/*
 * Coroutine body that starts the Mobile Ads SDK with the fragment's context and returns at once.
 * It does not wait for the SDK to finish starting. Only the SDK's completion callback moves on, by
 * queuing TaskRunnable kind 15 for HomeFragment.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.dorlalin.prilock.fragments.home.HomeFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * HomeFragment's ads set-up, launched as a coroutine: initialises the Mobile Ads SDK, then
 * loads the interstitial on the main thread (TaskRunnable 15).
 */
public final class LoadAdsSuspend implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeFragment fragment;

    public LoadAdsSuspend(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The fragment may have been detached since the launch: then there is nothing to set up
        Context context = fragment.getContext();
        if (context == null) {
            return Unit.INSTANCE;
        }
        // Posting through a main-looper Handler runs TaskRunnable 15 on the main thread, whatever
        // thread the completion listener is called on.
        MobileAds.initialize(context, status -> new Handler(Looper.getMainLooper()).post(new TaskRunnable(15, fragment)));
        // The method never suspends, so the coroutine finishes in this one call, before the SDK
        // reports back.
        return Unit.INSTANCE;
    }
}
