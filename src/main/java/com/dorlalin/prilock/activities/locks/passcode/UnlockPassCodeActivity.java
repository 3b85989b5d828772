/*
 * Drives the passcode unlock screen, where a row of six dots shows how many characters passCode
 * holds, from none to six. onCreate binds every view, registers the keypad, backspace, biometric
 * and forgot-password listeners, draws the empty dot row, and may open the biometric prompt at
 * once. It then sets up ads, either directly or after starting consent gathering. Two flags from
 * the launching intent decide what onUnlocked does: return to the calling screen, possibly with an
 * autofill response built by prepareAutofillResult, or open the home screen. passCode, settings
 * and the bound views are shared state that the listeners, callbacks and methods read and change.
 */
package com.dorlalin.prilock.activities.locks.passcode;

import android.app.assist.AssistStructure;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.autofill.FillResponse;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.autofill.AutofillManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.utils.BiometricUtil;
import com.dorlalin.prilock.views.KeyPadView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.InsetsPaddingListener;
import unnamed.AdSetting;
import unnamed.ForgotPasswordClickListener;
import unnamed.ShakeAnimationListener;
import unnamed.AdsInitCoroutine;
import unnamed.BiometricResultCallback;
import unnamed.UnlockViewModelProducer;
import unnamed.PassCodeViewModel;
import unnamed.KeypadClickListener;
import unnamed.ConsentCallback;
import unnamed.AutofillResponseBuilder;
import unnamed.AppSettings;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.BackPressHandler;
import unnamed.KeyPadListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Fields holding views, settings and the consent manager are assigned in onCreate. Each read goes
 * through an Intrinsics check that throws UninitializedPropertyAccessException while the field is
 * still null, so every method here that reads them must run after onCreate has bound them.
 */
public final class UnlockPassCodeActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Created in onCreate from this activity. Both onCreate and showBiometricPrompt ask it whether
     * biometrics are enabled, so neither prompt path can run before it is assigned.
     */
    public AppSettings settings;
    /**
     * Starts empty. Only its length reaches the screen, through updateDots. playShakeAnimation
     * resets it to empty when the animation cannot run.
     */
    public String passCode = "";
    /**
     * The row that holds all six dots. The shake plays on it as a whole, so the dots move
     * together.
     */
    public LinearLayout layoutDot;
    /**
     * Dot N is drawn selected when passCode has at least N characters. For example, a length of 2
     * selects this dot and the next one, and clears the other four.
     */
    public ImageView imgDot1;
    public ImageView imgDot2;
    public ImageView imgDot3;
    public ImageView imgDot4;
    public ImageView imgDot5;
    public ImageView imgDot6;
    /**
     * Receives the click, backspace and biometric-button listeners and, when biometrics are
     * enabled, the biometric status, all in onCreate.
     */
    public KeyPadView keyPadView;
    /**
     * Read from the launch extra "arg_finish" with a default of false. When true, onUnlocked
     * finishes back to the caller instead of opening the home screen, and a back-press callback is
     * registered.
     */
    public boolean finishOnSuccess;
    /**
     * Read from "arg_confirm_autofill" with a default of false. It only takes effect when
     * finishOnSuccess is also true.
     */
    public boolean confirmAutofill;
    /**
     * Resolves PassCodeViewModel on the first getValue. Both onCreate and initAds use that view
     * model to keep the AdSetting.
     */
    public final ViewModelLazy viewModelLazy;
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Guards the one-time part of initAds. It belongs to this instance, so an activity recreated
     * with the same view model starts with it false again.
     */
    public final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Stays null until prepareAutofillResult finds an assist structure. onUnlocked turns a null
     * value into RESULT_CANCELED.
     */
    public Intent intentResult;
    public FrameLayout adViewContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public UnlockPassCodeActivity() {
        // ViewModelLazy takes the class, the store producer, the factory producer and the extras
        // producer in that order. So the producer built with 1 supplies the store, the one with 0
        // the factory, and the one with 2 the creation extras. Nothing is resolved at
        // construction; the view model is created on the first getValue.
        UnlockViewModelProducer factoryProducer = new UnlockViewModelProducer(this, 0);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PassCodeViewModel.class), new UnlockViewModelProducer(this, 1), factoryProducer, new UnlockViewModelProducer(this, 2));
    }

    /**
     * Shakes the dot row for 500 ms with an accelerate-decelerate curve and attaches
     * ShakeAnimationListener to the animation. If building or starting the animation throws, the
     * catch clears passCode and redraws the dots at once, so the row does not stay filled.
     */
    public final void playShakeAnimation() {
        try {
            YoYo.AnimationComposer composer = YoYo.with(Techniques.Shake).duration(500L).interpolate(new AccelerateDecelerateInterpolator()).withListener(new ShakeAnimationListener(this));
            LinearLayout layout = this.layoutDot;
            // An unbound layoutDot throws inside the try and so lands in the catch too. There,
            // updateDots would throw in turn, because the dots are bound in the same onCreate pass
            // as layoutDot.
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutDot");
                throw null;
            }
            composer.playOn(layout);
        } catch (Exception ignored) {
            this.passCode = "";
            this.updateDots();
        }

    }

    /**
     * Selects the first N dots and clears the rest, where N is the length of passCode; for
     * example, "123" selects dots 1 to 3 and clears dots 4 to 6. Each case writes all six dots, so
     * nothing from an earlier, longer code is left selected. A length above six matches no case
     * and leaves the dots as last drawn.
     */
    public final void updateDots() {
        String code = this.passCode;
        switch (code.length()) {
            // The empty code clears every dot. This is the state onCreate draws first and the
            // state the shake's catch restores.
            case 0:
                ImageView dot = this.imgDot1;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot1");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot2;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot2");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot3;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot3");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot4;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot4");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot5;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot5");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot6;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot6");
                    throw null;
                }

                dot.setSelected(false);
                break;
            case 1:
                dot = this.imgDot1;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot1");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot2;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot2");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot3;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot3");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot4;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot4");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot5;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot5");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot6;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot6");
                    throw null;
                }

                dot.setSelected(false);
                break;
            case 2:
                dot = this.imgDot1;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot1");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot2;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot2");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot3;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot3");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot4;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot4");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot5;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot5");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot6;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot6");
                    throw null;
                }

                dot.setSelected(false);
                break;
            case 3:
                dot = this.imgDot1;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot1");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot2;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot2");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot3;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot3");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot4;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot4");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot5;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot5");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot6;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot6");
                    throw null;
                }

                dot.setSelected(false);
                break;
            case 4:
                dot = this.imgDot1;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot1");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot2;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot2");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot3;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot3");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot4;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot4");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot5;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot5");
                    throw null;
                }

                dot.setSelected(false);
                dot = this.imgDot6;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot6");
                    throw null;
                }

                dot.setSelected(false);
                break;
            case 5:
                dot = this.imgDot1;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot1");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot2;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot2");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot3;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot3");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot4;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot4");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot5;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot5");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot6;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot6");
                    throw null;
                }

                dot.setSelected(false);
                break;
            // A full six-character code selects every dot. As the last case, it needs no break.
            case 6:
                dot = this.imgDot1;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot1");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot2;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot2");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot3;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot3");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot4;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot4");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot5;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot5");
                    throw null;
                }

                dot.setSelected(true);
                dot = this.imgDot6;
                if (dot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgDot6");
                    throw null;
                }

                dot.setSelected(true);
        }

    }

    /**
     * Static, taking the activity as a parameter. It does nothing unless the settings say
     * biometrics are enabled; otherwise it builds a prompt whose outcome goes to
     * BiometricResultCallback.
     */
    public static void showBiometricPrompt(UnlockPassCodeActivity activity) {
        String title = activity.getString(R.string.biometric_authentication);
        String subtitle = activity.getString(R.string.biometric_authentication_sub_title);
        String cancelLabel = activity.getString(R.string.cancel);
        // The settings field must already be assigned, which in onCreate happens before the
        // biometric step.
        AppSettings appSettings = activity.settings;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }

        if (appSettings.isBiometricEnabled()) {
            // The main executor delivers the callback on the UI thread, where it may touch views
            // and start activities.
            Executor executor = ContextCompat.getMainExecutor(activity);
            Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
            BiometricPrompt authenticator = new BiometricPrompt(activity, executor, new BiometricResultCallback(activity, 0));
            BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder();
            promptInfo.setTitle(title);
            promptInfo.setSubtitle(subtitle);
            // PromptInfo.Builder.build requires a negative button text when device credentials are
            // not allowed, which is the case here. The cancel label fills that role.
            promptInfo.setNegativeButtonText(cancelLabel);
            authenticator.authenticate(promptInfo.build());
        }

    }

    /**
     * Works in two parts. The first runs on every call: it makes sure the view model has an
     * AdSetting and marks Mobile Ads initialized in it. Because a ViewModel outlives a
     * configuration change, a recreated activity then finds the flag set and calls initAds
     * straight from onCreate, skipping consent gathering. The second part runs only once per
     * activity instance.
     */
    public final void initAds() {
        PassCodeViewModel viewModel = (PassCodeViewModel) this.viewModelLazy.getValue();
        // The AdSetting is created lazily with this activity, and onCreate uses the same null
        // check, so whichever runs first creates it.
        if (viewModel.adSetting == null) {
            viewModel.adSetting = new AdSetting(this);
        }
        AdSetting adSetting = viewModel.adSetting;
        if (adSetting != null) {
            adSetting.setMobileAdsInitialized(true);
        }
        // getAndSet returns the old value and sets true in one atomic step. Only the first call on
        // this instance reaches the else branch; any later call returns here.
        if (this.isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        } else {
            // The list is rebuilt from the test device ids (none) on this single run, so it always
            // matches that set exactly.
            ArrayList testDeviceIds = new ArrayList();
            testDeviceIds.clear();
            testDeviceIds.addAll(Collections.emptyList());
            // The request configuration is applied on the calling thread before the init coroutine
            // is launched.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
            // The work runs as AdsInitCoroutine on the IO dispatcher in a newly created scope with
            // default start, so initAds returns at once and that work continues off the main
            // thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitCoroutine(this));
        }

    }

    /**
     * The order of steps matters. The layout must be set before any findViewById; the dots and
     * settings must be bound before updateDots and the biometric check; and the consent manager
     * must be assigned before it is used for ads.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean consentGranted = false;
        super.onCreate(savedInstanceState);
        // EdgeToEdge lets the content draw under the system bars, which is why the root view gets
        // a window-insets listener right after the layout is set.
        EdgeToEdge.enable(this);
        this.setContentView(R.layout.activity_unlock_pass_code);
        View mainView = this.findViewById(R.id.main);
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(27);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
        this.settings = new AppSettings(this);
        // Both flags default to false, so a launch without these extras opens the home screen on
        // unlock.
        this.finishOnSuccess = this.getIntent().getBooleanExtra("arg_finish", false);
        this.confirmAutofill = this.getIntent().getBooleanExtra("arg_confirm_autofill", false);
        TextView titleView = (TextView) this.findViewById(R.id.tv_title);
        this.layoutDot = (LinearLayout) this.findViewById(R.id.layout_circle_passcode);
        this.imgDot1 = (ImageView) this.findViewById(R.id.dot_1);
        this.imgDot2 = (ImageView) this.findViewById(R.id.dot_2);
        this.imgDot3 = (ImageView) this.findViewById(R.id.dot_3);
        this.imgDot4 = (ImageView) this.findViewById(R.id.dot_4);
        this.imgDot5 = (ImageView) this.findViewById(R.id.dot_5);
        this.imgDot6 = (ImageView) this.findViewById(R.id.dot_6);
        this.keyPadView = (KeyPadView) this.findViewById(R.id.keypadView);
        this.adViewContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
        // Each listener registration reads keyPadView again through the same initialized-field
        // check.
        KeyPadView keypad = this.keyPadView;
        if (keypad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyPadView");
            throw null;
        }

        keypad.setOnKeypadButtonClickListener(new KeypadClickListener(5, this));
        keypad = this.keyPadView;
        if (keypad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyPadView");
            throw null;
        }

        keypad.setOnKeypadButtonBackspaceListener(new KeyPadListener(this, 0));
        keypad = this.keyPadView;
        if (keypad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyPadView");
            throw null;
        }

        keypad.setOnBiometricButtonClickListener(new KeyPadListener(this, 1));
        // findViewById returns null when the id is not in the layout, in which case this throws
        // with the given property name instead of failing later on the click listener.
        View forgotPasswordView = (ImageView) this.findViewById(R.id.img_forgot_pass_lock);
        if (forgotPasswordView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgFogotPassword");
            throw null;
        }
        forgotPasswordView.setOnClickListener(new ForgotPasswordClickListener(11, this));
        // The first draw, with passCode still empty, clears all six dots.
        this.updateDots();
        if (this.finishOnSuccess) {
            // The back-press callback is registered only when the screen returns to a caller, and
            // it is bound to this activity's lifecycle by passing this as the owner.
            this.getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 2));
        }

        AppSettings appSettings = this.settings;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }

        // When biometrics are disabled, setStatusBiometric is never called and no prompt opens, so
        // the keypad keeps whatever status it starts with.
        if (appSettings.isBiometricEnabled()) {
            BiometricUtil.StatusBiometric statusBiometric = BiometricUtil.INSTANCE.checkStatus(this);
            keypad = this.keyPadView;
            if (keypad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("keyPadView");
                throw null;
            }

            keypad.setStatusBiometric(statusBiometric);
            // Only SUCCESS_FACE and SUCCESS_FINGER open the prompt at once. Any other status is
            // just passed to the keypad.
            switch (statusBiometric) {
                case SUCCESS_FACE:
                    showBiometricPrompt(this);
                    break;
                case SUCCESS_FINGER:
                    showBiometricPrompt(this);
            }
        }

        GoogleMobileAdsConsentManager.Companion factory = GoogleMobileAdsConsentManager.Companion;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The manager is obtained with the application context rather than the activity.
        this.googleMobileAdsConsentManager = factory.getInstance(applicationContext);
        PassCodeViewModel viewModel = (PassCodeViewModel) this.viewModelLazy.getValue();
        if (viewModel.adSetting == null) {
            viewModel.adSetting = new AdSetting(this);
        }
        AdSetting adSetting = viewModel.adSetting;
        // If the view model's AdSetting already reports Mobile Ads initialized, for example after
        // initAds ran for an earlier instance sharing the view model, consent is not gathered
        // again and ads are set up directly.
        if (adSetting != null ? adSetting.isMobileAdsInitialized() : consentGranted) {
            this.initAds();
        } else {
            GoogleMobileAdsConsentManager consentManager = this.googleMobileAdsConsentManager;
            if (consentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }

            // gatherConsent is started with a callback, and the next steps do not wait for it.
            consentManager.gatherConsent(this, new ConsentCallback(10, this));
            GoogleMobileAdsConsentManager manager = this.googleMobileAdsConsentManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }

            // When the consent information already allows ad requests, ads are set up now. The
            // getAndSet guard in initAds keeps any later call on this instance from repeating that
            // setup.
            if (manager.consentInformation.canRequestAds()) {
                this.initAds();
            }
        }

    }

    /**
     * The right code or a recognised finger or face. Over a protected screen ("arg_finish") the
     * unlock screen only finishes, handing the autofill result back first when autofill asked for
     * it; otherwise the home screen opens.
     */
    public final void onUnlocked() {
        if (this.finishOnSuccess) {
            if (this.confirmAutofill) {
                // Builds intentResult from the launching intent before it is read below.
                this.prepareAutofillResult();
                Intent data = this.intentResult;
                if (data != null) {
                    // The result is set before finish so that it goes back to the caller with the
                    // finishing activity.
                    this.setResult(RESULT_OK, data);
                } else {
                    this.setResult(RESULT_CANCELED);
                }
            }
            // Without autofill confirmation no result is set, so the caller receives the default
            // RESULT_CANCELED with no data.
            this.finish();
        } else {
            // The home screen opens first and this screen then finishes, so going back from home
            // does not return to the lock.
            this.startActivity(new Intent(this, HomeActivity.class));
            this.finish();
        }
    }

    /**
     * Reads the dataset name and the assist structure from the intent that started this screen.
     * Only when the structure is present does it build a FillResponse and store a result intent in
     * intentResult; otherwise intentResult keeps its previous value.
     */
    public final void prepareAutofillResult() {
        String datasetName = this.getIntent().getStringExtra("EXTRA_DATASET_NAME");
        // From API 33 on, the structure is read with the typed getParcelableExtra. Older versions use
        // the untyped getParcelableExtra under the platform's assist-structure key.
        AssistStructure structure = Build.VERSION.SDK_INT >= 33 ? this.getIntent().getParcelableExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, AssistStructure.class) : (AssistStructure) this.getIntent().getParcelableExtra("android.view.autofill.extra.ASSIST_STRUCTURE");
        if (structure != null) {
            // AutofillResponseBuilder is created with this activity and turns the structure into a
            // FillResponse builder, which is built just below.
            FillResponse.Builder responseBuilder = (new AutofillResponseBuilder(this)).newResponseBuilder(structure);
            Intent intent = new Intent();
            // The dataset name is copied through as read, so it stays null if the launching intent
            // had no such extra.
            intent.putExtra("EXTRA_DATASET_NAME", datasetName);
            // This key is the value of AutofillManager.EXTRA_AUTHENTICATION_RESULT. The autofill
            // framework takes the FillResponse from it when this activity finishes with RESULT_OK.
            intent.putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", responseBuilder.build());
            this.intentResult = intent;
        }

    }
}
