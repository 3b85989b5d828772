/*
 * Packs many small deferred UI actions into one Runnable. The int type picks a branch in run, and
 * that branch casts target to the class it needs, so the pair given to the constructor must match
 * or run throws ClassCastException. The branches recreate an activity (with a reflective relaunch
 * on older API levels), build and load an adaptive banner into an activity's ad container, refresh
 * fragments and widgets, load emoji font metadata and report it through a lock-guarded callback,
 * restore a fragment's saved view state once, send process-wide pause and stop events, finish a
 * side sheet settle, or show the soft keyboard.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.dorlalin.patternlockview.PatternLockView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.dorlalin.prilock.activities.app.EditAppActivity;
import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;
import com.dorlalin.prilock.activities.apptrash.DetailAppTrashActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;
import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;
import com.dorlalin.prilock.fragments.home.HomeFragment;
import com.dorlalin.prilock.fragments.search.SearchFragment;
import com.dorlalin.prilock.utils.ProtectUtil;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run. Values 0 to 24 have their own cases. Any other value, negative
     * ones included, falls to the default branch, which treats target as a View.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. Its runtime class must match the cast in that branch.
     */
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone, so no recreate is started for an activity
                // that is going away.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate is used directly, with no reflection.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // API 26 and 27 relaunch the activity through the activity thread
                        boolean needsRelaunch = sdk == 26 || sdk == 27;
                        Method relaunchMethod = RecreateHelper.relaunchMethod;
                        // The reflective path is taken only when its handles were resolved. On 26
                        // and 27 the relaunch method must exist. On every level below 28, at least
                        // one of the two stop methods must exist. For example, on API 25 with both
                        // stop methods null, control skips straight to the plain recreate.
                        if ((!needsRelaunch || relaunchMethod != null)
                                && (RecreateHelper.stopActivity2Method != null || RecreateHelper.stopActivity3Method != null)) {
                            try {
                                // A null token or a null activity thread also skips to the plain
                                // recreate.
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks object is built for this activity and
                                        // registered before the relaunch or recreate. This puts it
                                        // in place for the lifecycle events raised while that
                                        // happens.
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = RecreateHelper.mainHandler;
                                        // Queued on the main handler before the relaunch, so it
                                        // runs only after this runnable has returned.
                                        handler.post(new PostedAction(2, callbacks, token));
                                        try {
                                            if (needsRelaunch) {
                                                // If invoke throws (for example when the argument
                                                // count does not match the resolved method), the
                                                // finally still queues the cleanup action, and the
                                                // outer catch then reaches the plain recreate.
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE,
                                                        null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Queued on every path out of the try and after the
                                            // earlier action on the same handler, so it runs after
                                            // that action. It is given the application together
                                            // with the registered callbacks.
                                            handler.post(new PostedAction(3, application, callbacks));
                                        }
                                        // Returning here keeps the fallback below from recreating
                                        // the activity a second time.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when the reflective handles are missing, when the token or
                        // thread is null, or when any step above threw.
                        activity.recreate();
                    }
                }
                return;
            }
            case 1:
                ((AnalysisFragment) this.target).refreshContent();
                return;
            case 2: {
                AppTrashActivity appTrashActivity = (AppTrashActivity) this.target;
                AdView adView = new AdView(appTrashActivity);
                String adUnitId = "";
                try {
                    ProtectUtil util = ProtectUtil.INSTANCE;
                    adUnitId = util.decrypt("N5aT0qGbFvJ3ZRHy6mPdEwrI1eCyhlUZoO8RQ5ZSMf3lSAnz0rI9JoJh6f10oZ3C",
                            util.getKey(util.getKEY_BANNER()));
                } catch (Exception e) {
                    // an empty ad unit id is used when decryption fails
                }
                adView.setAdUnitId(adUnitId);
                DisplayMetrics displayMetrics = appTrashActivity.getResources().getDisplayMetrics();
                int width;
                // From API 30 the width comes from the current window's bounds, which can be
                // narrower than the display, for example in split screen.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = appTrashActivity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                // The width is turned from pixels into dp and truncated. For example, 1080 px at
                // density 2.75 gives 392.7, which becomes a 392 dp anchored adaptive banner.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appTrashActivity, (int) (width / displayMetrics.density)));
                // Clearing the container first means a repeated run replaces the banner instead of
                // stacking a second one.
                appTrashActivity.adViewContainer.removeAllViews();
                appTrashActivity.adViewContainer.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                // The request is made only after the view is in the container, with a default
                // AdRequest that carries no extra targeting.
                adView.loadAd(builder.build());
                // Only this case and case 8 also load an interstitial after the banner.
                appTrashActivity.showInterstitialAd();
                return;
            }
            case 3:
                ((CarouselLayoutManager) this.target).notifyItemSizeChanged();
                return;
            case 4:
                // The bar's own step is private: entering indeterminate mode again posts it.
                ((CircularProgressBar) this.target).setIndeterminateMode(((CircularProgressBar) this.target).getIndeterminateMode());
                return;
            case 5:
                ((StateController) this.target).update(true);
                return;
            case 6: {
                FullyDrawnExecutor executor = (FullyDrawnExecutor) this.target;
                Runnable runnable = executor.currentRunnable;
                // The pending runnable runs at most once per posting, because the field is cleared
                // after it runs. A later run of this task finds null and does nothing. If the
                // runnable throws, the field is not cleared.
                if (runnable != null) {
                    runnable.run();
                    executor.currentRunnable = null;
                }
                return;
            }
            case 7:
                PendingAction.execute((PendingAction) this.target);
                return;
            case 8: {
                DetailAppActivity detailAppActivity = (DetailAppActivity) this.target;
                AdView adView = new AdView(detailAppActivity);
                String adUnitId = "";
                try {
                    ProtectUtil util = ProtectUtil.INSTANCE;
                    adUnitId = util.decrypt("N5aT0qGbFvJ3ZRHy6mPdE2kL05RJSjLcIqfelmygZ2rolEvj8KHfEZ8uT2J0W7iN",
                            util.getKey(util.getKEY_BANNER()));
                } catch (Exception e) {
                    // an empty ad unit id is used when decryption fails
                }
                adView.setAdUnitId(adUnitId);
                DisplayMetrics displayMetrics = detailAppActivity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = detailAppActivity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(detailAppActivity, (int) (width / displayMetrics.density)));
                detailAppActivity.adViewContainer.removeAllViews();
                detailAppActivity.adViewContainer.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(builder.build());
                detailAppActivity.showInterstitialAd();
                return;
            }
            case 9: {
                DetailAppTrashActivity detailAppTrashActivity = (DetailAppTrashActivity) this.target;
                // Same banner setup as case 2, without the interstitial load.
                AdView adView = new AdView(detailAppTrashActivity);
                String adUnitId = "";
                try {
                    ProtectUtil util = ProtectUtil.INSTANCE;
                    adUnitId = util.decrypt("N5aT0qGbFvJ3ZRHy6mPdEzkrrwE/TdAG4HZvg1Wqep3lrWTHrkt7UI53c8cu6US+",
                            util.getKey(util.getKEY_BANNER()));
                } catch (Exception e) {
                    // an empty ad unit id is used when decryption fails
                }
                adView.setAdUnitId(adUnitId);
                DisplayMetrics displayMetrics = detailAppTrashActivity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = detailAppTrashActivity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(detailAppTrashActivity, (int) (width / displayMetrics.density)));
                detailAppTrashActivity.adViewContainer.removeAllViews();
                detailAppTrashActivity.adViewContainer.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(builder.build());
                return;
            }
            case 10: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                boolean popupShowing = delegate.autoCompleteTextView.isPopupShowing();
                // The end icon's checked state mirrors whether the dropdown popup is showing at
                // this moment. The dirty flag is set to the same value.
                delegate.setEndIconChecked(popupShowing);
                delegate.dropdownPopupDirty = popupShowing;
                return;
            }
            case 11: {
                EditAppActivity editAppActivity = (EditAppActivity) this.target;
                AdView adView = new AdView(editAppActivity);
                String adUnitId = "";
                try {
                    ProtectUtil util = ProtectUtil.INSTANCE;
                    adUnitId = util.decrypt("N5aT0qGbFvJ3ZRHy6mPdEz28/aRCdHXrQrBtRzJqKa+8iHN22BlDUaUukONv2dhf",
                            util.getKey(util.getKEY_BANNER()));
                } catch (Exception e) {
                    // an empty ad unit id is used when decryption fails
                }
                adView.setAdUnitId(adUnitId);
                DisplayMetrics displayMetrics = editAppActivity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = editAppActivity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(editAppActivity, (int) (width / displayMetrics.density)));
                editAppActivity.adViewContainer.removeAllViews();
                editAppActivity.adViewContainer.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(builder.build());
                return;
            }
            case 12: {
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                synchronized (loader.lock) {
                    // With no callback registered there is nobody to notify, so the font is not
                    // fetched at all.
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    FontsContractCompat.FontInfo font = loader.fetchFontInfo();
                    int resultCode = font.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero result code becomes an exception. The catch below routes it to
                    // onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadata;
                    try {
                        // Every beginSection here is paired with an endSection in a finally, so
                        // the trace sections stay balanced even when building the typeface or the
                        // metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontsContractCompat.FontInfo[] fonts = {font};
                        TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file is memory-mapped from the result's URI. A null buffer or a
                        // null typeface is reported as a failure through the same catch.
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, font.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = MetadataRepo.create(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock instead of reusing the first
                    // check, so one cleared in the meantime is not called.
                    synchronized (loader.lock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // cleanUp runs after success here and after failure below, so it runs once on
                    // either path.
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    failure = th;
                }
                synchronized (loader.lock) {
                    EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                    if (callback != null) {
                        callback.onFailed(failure);
                    }
                }
                loader.cleanUp();
                return;
            }
            case 13: {
                FragmentBase fragment = (FragmentBase) this.target;
                FragmentViewOwner viewOwner = fragment.viewLifecycleOwner;
                Bundle savedState = fragment.savedViewRegistryState;
                // The saved bundle is handed to the view owner's saved-state controller. The field
                // is then nulled so the same state is restored only once.
                viewOwner.savedStateController.performRestore(savedState);
                fragment.savedViewRegistryState = null;
                return;
            }
            case 14: {
                HomeActivity homeActivity = (HomeActivity) this.target;
                AdView adView = new AdView(homeActivity);
                String adUnitId = "";
                try {
                    ProtectUtil util = ProtectUtil.INSTANCE;
                    adUnitId = util.decrypt("N5aT0qGbFvJ3ZRHy6mPdEyVwgMcINUALQ/Bh4htRb0UdGQuYuubtFMJc4vUl8B8C",
                            util.getKey(util.getKEY_BANNER()));
                } catch (Exception e) {
                    // an empty ad unit id is used when decryption fails
                }
                adView.setAdUnitId(adUnitId);
                DisplayMetrics displayMetrics = homeActivity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = homeActivity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(homeActivity, (int) (width / displayMetrics.density)));
                homeActivity.adViewContainer.removeAllViews();
                homeActivity.adViewContainer.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(builder.build());
                return;
            }
            case 15:
                ((HomeFragment) this.target).refreshContent();
                return;
            case 16:
                ((PatternLockView) this.target).resetPattern();
                return;
            case 17: {
                AppLifecycleOwner owner = (AppLifecycleOwner) this.target;
                int resumedCount = owner.resumedCount;
                LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is sent only when no activity is resumed. For example, a resumed count
                // of 0 with a started count of 1 sends only ON_PAUSE.
                if (resumedCount == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP requires no started activity and a pause already sent, so it always
                // follows ON_PAUSE. With both counts at 0, one run sends ON_PAUSE and then
                // ON_STOP.
                if (owner.startedCount == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            }
            case 18:
                ((RefreshTarget) this.target).refresh();
                return;
            case 19:
                ((SearchFragment) this.target).refreshContent();
                return;
            case 20: {
                SettlingTracker tracker = (SettlingTracker) this.target;
                // The posted flag is cleared first so a new settle step can be posted while this
                // one runs.
                tracker.settlingPosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                ViewDragHelper dragHelper = tracker.dragHelper;
                // If the drag helper is still moving the view, settling continues toward the
                // target state. Otherwise, a sheet still marked as settling is moved to the target
                // state directly.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleToState(tracker.targetState);
                } else if (behavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                    behavior.setState(tracker.targetState);
                }
                return;
            }
            case 21:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 22: {
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.target;
                AdView adView = new AdView(unlockPassCodeActivity);
                String adUnitId = "";
                try {
                    ProtectUtil util = ProtectUtil.INSTANCE;
                    adUnitId = util.decrypt("N5aT0qGbFvJ3ZRHy6mPdE5qw4JClDGcw7itDhuWImfe5GtylPyhg/vBAz0I+x5Au",
                            util.getKey(util.getKEY_BANNER()));
                } catch (Exception e) {
                    // an empty ad unit id is used when decryption fails
                }
                adView.setAdUnitId(adUnitId);
                DisplayMetrics displayMetrics = unlockPassCodeActivity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = unlockPassCodeActivity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(unlockPassCodeActivity, (int) (width / displayMetrics.density)));
                unlockPassCodeActivity.adViewContainer.removeAllViews();
                unlockPassCodeActivity.adViewContainer.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(builder.build());
                return;
            }
            case 23: {
                UnlockPasswordActivity unlockPasswordActivity = (UnlockPasswordActivity) this.target;
                AdView adView = new AdView(unlockPasswordActivity);
                String adUnitId = "";
                try {
                    ProtectUtil util = ProtectUtil.INSTANCE;
                    adUnitId = util.decrypt("N5aT0qGbFvJ3ZRHy6mPdE+2OoFBGVb+6s36yfXKtV/i7TmKHh7EJsso7RElXo5R5",
                            util.getKey(util.getKEY_BANNER()));
                } catch (Exception e) {
                    // an empty ad unit id is used when decryption fails
                }
                adView.setAdUnitId(adUnitId);
                DisplayMetrics displayMetrics = unlockPasswordActivity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = unlockPasswordActivity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(unlockPasswordActivity, (int) (width / displayMetrics.density)));
                unlockPasswordActivity.adViewContainer.removeAllViews();
                unlockPasswordActivity.adViewContainer.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(builder.build());
                return;
            }
            case 24: {
                UnlockPatternActivity unlockPatternActivity = (UnlockPatternActivity) this.target;
                AdView adView = new AdView(unlockPatternActivity);
                String adUnitId = "";
                try {
                    ProtectUtil util = ProtectUtil.INSTANCE;
                    adUnitId = util.decrypt("N5aT0qGbFvJ3ZRHy6mPdEz28/aRCdHXrQrBtRzJqKa+8iHN22BlDUaUukONv2dhf",
                            util.getKey(util.getKEY_BANNER()));
                } catch (Exception e) {
                    // an empty ad unit id is used when decryption fails
                }
                adView.setAdUnitId(adUnitId);
                DisplayMetrics displayMetrics = unlockPatternActivity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = unlockPatternActivity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(unlockPatternActivity, (int) (width / displayMetrics.density)));
                unlockPatternActivity.adViewContainer.removeAllViews();
                unlockPatternActivity.adViewContainer.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                adView.loadAd(builder.build());
                return;
            }
            default: {
                View view = (View) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested as an
                // implicit show for this view.
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
        }
    }
}
