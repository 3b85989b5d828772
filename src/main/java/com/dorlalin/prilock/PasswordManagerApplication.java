/*
 * Holds app-wide state and puts an unlock screen in front of protected screens when the app
 * returns to the foreground. attachBaseContext runs first and installs multidex support only on
 * runtimes below API 21. onCreate then builds the settings and ad-setting stores and records a
 * first-open time if none is stored. It loads the icon template and registers this object both for
 * per-activity callbacks and as an observer of the whole process lifecycle. onActivityStarted
 * keeps currentActivity pointing at the last started activity, and the process-level onStart reads
 * that field to decide which unlock screen, if any, to launch.
 */
package com.dorlalin.prilock;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.dorlalin.prilock.activities.app.AddAppActivity;
import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.dorlalin.prilock.activities.app.EditAppActivity;
import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;
import com.dorlalin.prilock.activities.apptrash.DetailAppTrashActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.activities.locks.ChooseMethodLockActivity;
import com.dorlalin.prilock.activities.locks.passcode.ChangeLockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.password.ChangeLockPasswordActivity;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;
import com.dorlalin.prilock.activities.locks.pattern.ChangeLockPatternActivity;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;
import com.dorlalin.prilock.activities.locks.questions.ChangeSecretQuestionActivity;
import com.dorlalin.prilock.utils.IconUtil;
import com.dorlalin.prilock.utils.TypeLock;

import java.util.Calendar;

import unnamed.AdSetting;
import unnamed.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordManagerApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Set by onActivityStarted and never cleared, so it still names the last screen after that
     * screen stops; while it is null, onStart does nothing.
     */
    public Activity currentActivity;
    /**
     * Assigned in onCreate; onStart reads the first-launch flag and the lock method from it and
     * throws if it was never assigned.
     */
    public AppSettings settings;
    /**
     * In this class it is used only to read and store the first-open timestamp.
     */
    public AdSetting adSetting;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Log.i("MultiDex", "Installing application");
        // When the runtime loads every dex file itself, nothing is patched and "install done" is
        // not logged.
        // ART (API 21 and later) is such a runtime.
        if (Build.VERSION.SDK_INT >= 21) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            // On these older runtimes, secondary dex files must be patched in before any class
            // from them loads, which is why this runs in attachBaseContext and not in onCreate.
            try {
                ApplicationInfo applicationInfo;
                try {
                    // A failing lookup is taken to mean a test context: it is logged, set to null,
                    // and the null check below returns without installing.
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Any exception here is rethrown as a RuntimeException carrying only the message,
                // so startup fails instead of going on with classes missing.
                MultiDex.install(this);
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.settings = new AppSettings(this);
        AdSetting adSetting = new AdSetting(this);
        this.adSetting = adSetting;
        // Store the time of the first launch once
        long firstOpenTime = ((SharedPreferences) adSetting.preferences).getLong((String) adSetting.firstOpenTimeKey, 0L);
        if (firstOpenTime == 0) {
            AdSetting adSetting2 = this.adSetting;
            if (adSetting2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adSetting");
                throw null;
            }
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            SharedPreferences.Editor editor = (SharedPreferences.Editor) adSetting2.editor;
            editor.putLong((String) adSetting2.firstOpenTimeKey, timeInMillis);
            // commit writes synchronously, so the timestamp is on disk before startup continues.
            editor.commit();
        }
        IconUtil.INSTANCE.loadAppTemplate(this);
        // Both registrations must be in place before the first activity starts: onActivityStarted
        // fills currentActivity, which onStart then reads.
        registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner calls onStart when the app as a whole comes to the foreground, not
        // for each activity that starts.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    // When the app returns to the foreground on a protected screen, show the unlock screen of the chosen lock method
    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity activity;
        Intent intent;
        // Only these screens cause a relock; any other current activity, for example an unlock
        // screen itself or StartActivity, leads to no action.
        if (this.currentActivity != null && ((activity = this.currentActivity) instanceof AddAppActivity || activity instanceof DetailAppActivity || activity instanceof EditAppActivity || activity instanceof ChangeLockPassCodeActivity || activity instanceof HomeActivity || activity instanceof ChangeLockPatternActivity || activity instanceof ChooseMethodLockActivity || activity instanceof ChangeLockPasswordActivity || activity instanceof AppTrashActivity || activity instanceof DetailAppTrashActivity || activity instanceof ChangeSecretQuestionActivity)) {
            AppSettings appSettings = this.settings;
            if (appSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            }
            // The flag defaults to true when missing, so no unlock screen is forced until
            // StartActivity has cleared it on the first launch.
            if (!((SharedPreferences) appSettings.preferences).getBoolean((String) appSettings.firstLaunchKey, true)) {
                AppSettings appSettings2 = this.settings;
                if (appSettings2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
                // A missing key gives -1, and any value that matches none of the three TypeLock
                // constants reaches the else branch and launches nothing.
                int lockType = ((SharedPreferences) appSettings2.preferences).getInt((String) appSettings2.lockMethodKey, -1);
                if (lockType == TypeLock.TYPE_PASSCODE) {
                    intent = new Intent(this, (Class<?>) UnlockPassCodeActivity.class);
                    // NEW_TASK is required because startActivity is called from the Application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("arg_finish", true);
                } else if (lockType == TypeLock.TYPE_PATTERN) {
                    intent = new Intent(this, (Class<?>) UnlockPatternActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("arg_finish", true);
                } else if (lockType == TypeLock.TYPE_PASSWORD) {
                    intent = new Intent(this, (Class<?>) UnlockPasswordActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("arg_finish", true);
                } else {
                    return;
                }
                startActivity(intent);
            }
        }
    }
}
