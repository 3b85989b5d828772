/*
 * Guards entry with the stored lock password or, when AppSettings enables it and the device
 * supports it, a fingerprint or face prompt. A correct password leads to onUnlocked. That either
 * opens the home screen or, when the screen was launched with "arg_finish", just finishes; if
 * "arg_confirm_autofill" is also set, it first returns an autofill authentication result. onCreate
 * must run before startBiometricAuth or verifyPassword, because both read lockSettings and throw
 * while it is unset. onCreate also starts the ad flow: it loads ads directly when the view model's
 * AdSetting reports earlier initialization, and otherwise gathers consent first.
 */
package com.dorlalin.prilock.activities.locks.password;

import android.app.assist.AssistStructure;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.service.autofill.FillResponse;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.utils.BiometricUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.InsetsPaddingListener;
import unnamed.AdSetting;
import unnamed.BiometricResultCallback;
import unnamed.ForgotPasswordClickListener;
import unnamed.PasswordTextWatcher;
import unnamed.InitializeAdsTask;
import unnamed.UnlockViewModelProducer;
import unnamed.UnlockPasswordViewModel;
import unnamed.ConsentGatheredListener;
import unnamed.AutofillResponseBuilder;
import unnamed.EditorActionHandler;
import unnamed.AppSettings;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.BackPressHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UnlockPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Creates or reuses the UnlockPasswordViewModel on first getValue. Following the ViewModelLazy
     * parameter order, the three UnlockViewModelProducer instances supply the store (1), the
     * factory (0) and the creation extras (2).
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Read once from the launch intent in onCreate; decides whether unlocking only finishes this
     * screen or opens the home screen.
     */
    public boolean finishOnUnlock;
    public boolean confirmAutofill;
    public ImageView forgotPasswordImage;
    public TextInputEditText passwordInput;
    public TextInputLayout passwordLayout;
    public Button clearButton;
    public Button confirmButton;
    public ImageView biometricImage;
    public AppSettings lockSettings;

    /**
     * Stays null until buildAutofillResult finds an assist structure in the intent; onUnlocked
     * treats null as RESULT_CANCELED.
     */
    public Intent autofillResult;

    public FrameLayout adViewContainer;
    public GoogleMobileAdsConsentManager consentManager;
    /**
     * Starts false for each instance and is flipped by loadAds, so a second loadAds call on the
     * same activity returns before touching the ads SDK.
     */
    public final AtomicBoolean adsInitialized;

    public UnlockPasswordActivity() {
        UnlockViewModelProducer factoryProducer = new UnlockViewModelProducer(this, 0);

        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UnlockPasswordViewModel.class),
                new UnlockViewModelProducer(this, 1), factoryProducer, new UnlockViewModelProducer(this, 2));
        this.adsInitialized = new AtomicBoolean(false);
    }

    /**
     * Shows a BiometricPrompt only when biometrics are enabled in settings; otherwise it does
     * nothing. Results reach a BiometricResultCallback through the main-thread executor. The
     * negative button text is required because the prompt is built without a device-credential
     * fallback.
     */
    public static void startBiometricAuth(UnlockPasswordActivity activity) {
        String title = activity.getString(com.dorlalin.prilock.R.string.biometric_authentication);
        String subtitle = activity.getString(com.dorlalin.prilock.R.string.biometric_authentication_sub_title);
        String cancel = activity.getString(com.dorlalin.prilock.R.string.cancel);

        AppSettings settings = activity.lockSettings;
        // lockSettings is assigned in onCreate; a call made before that throws
        // UninitializedPropertyAccessException.
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }

        if (settings.isBiometricEnabled()) {
            Executor executor = ContextCompat.getMainExecutor(activity);
            BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, new BiometricResultCallback(activity, 1));

            BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
            promptInfoBuilder.setTitle(title);
            promptInfoBuilder.setSubtitle(subtitle);
            promptInfoBuilder.setNegativeButtonText(cancel);

            biometricPrompt.authenticate(promptInfoBuilder.build());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_unlock_password);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsPaddingListener(28));

        this.lockSettings = new AppSettings(this);

        finishOnUnlock = getIntent().getBooleanExtra("arg_finish", false);
        confirmAutofill = getIntent().getBooleanExtra("arg_confirm_autofill",
                false);

        forgotPasswordImage = findViewById(R.id.img_forgot_pass_lock);
        passwordInput = findViewById(R.id.edt_password);
        passwordLayout = findViewById(R.id.layout_edt_password);
        clearButton = findViewById(R.id.btn_clear);
        confirmButton = findViewById(R.id.btn_confirm);
        forgotPasswordImage = findViewById(R.id.img_forgot_pass_lock);
        biometricImage = findViewById(R.id.img_biometric);

        adViewContainer = findViewById(R.id.ad_view_container);

        forgotPasswordImage.setOnClickListener(new ForgotPasswordClickListener(this, 0));

        passwordInput.requestFocus();

        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        passwordInput.addTextChangedListener(new PasswordTextWatcher(4, this));
        passwordInput.setOnEditorActionListener(new EditorActionHandler(6, this));
        forgotPasswordImage.setOnClickListener(new ForgotPasswordClickListener(this, 1));

        updateConfirmState();

        // The back-press callback is registered only when the screen finishes on unlock; otherwise
        // back keeps the dispatcher's default behaviour.
        if (finishOnUnlock) {
            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 3));
        }

        biometricImage.setOnClickListener(this);

        // The prompt starts automatically when checkStatus reports a usable finger or face sensor.
        // Any other status hides the icon, leaving only the password.
        if (lockSettings.isBiometricEnabled()) {
            switch (BiometricUtil.INSTANCE.checkStatus(this)) {
                case SUCCESS_FINGER:
                    biometricImage.setVisibility(View.VISIBLE);
                    startBiometricAuth(UnlockPasswordActivity.this);
                    biometricImage.setImageResource(com.dorlalin.prilock.R.drawable.ic_fingerprint_scan);
                    break;

                case SUCCESS_FACE:
                    biometricImage.setVisibility(View.VISIBLE);
                    startBiometricAuth(UnlockPasswordActivity.this);
                    biometricImage.setImageResource(com.dorlalin.prilock.R.drawable.ic_face_scan);
                    break;

                default:
                    biometricImage.setVisibility(View.GONE);
                    break;
            }
        } else {
            biometricImage.setVisibility(View.GONE);
        }

        GoogleMobileAdsConsentManager.Companion factory = GoogleMobileAdsConsentManager.Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.consentManager = factory.getInstance(applicationContext);

        UnlockPasswordViewModel vm = (UnlockPasswordViewModel) viewModelDelegate.getValue();
        // The view model survives configuration changes, so an AdSetting created here is reused by
        // later instances of this screen.
        if (vm.adSetting == null) vm.adSetting = new AdSetting(UnlockPasswordActivity.this);
        boolean adsEnabled = false;
        AdSetting adSetting = vm.adSetting;
        if (adSetting != null) {
            adsEnabled = adSetting.isMobileAdsInitialized();
        }
        // A true value means loadAds has already run with this view model, so consent is not
        // gathered again.
        if (adsEnabled) {
            loadAds();
        } else {
            GoogleMobileAdsConsentManager googleMobileAdsConsentManager = this.consentManager;
            if (googleMobileAdsConsentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            googleMobileAdsConsentManager.gatherConsent(this, new ConsentGatheredListener(11, this));
            GoogleMobileAdsConsentManager googleMobileAdsConsentManager2 = this.consentManager;
            if (googleMobileAdsConsentManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            // Besides the consent callback, ads load right away when the existing consent already
            // allows requests; if loadAds is called again in the same instance, it stops at its
            // adsInitialized guard.
            if (googleMobileAdsConsentManager2.consentInformation.canRequestAds()) {
                loadAds();
            }
        }
    }

    public final void updateConfirmState() {
        String password = StringsKt.trim(String.valueOf(passwordInput.getText())).toString();
        confirmButton.setEnabled(false);
        // Same rule as the other password screens: confirm stays disabled until the trimmed text
        // reaches four characters.
        if (password.length() >= 4) {
            confirmButton.setEnabled(true);
        }
    }

    public final void verifyPassword() {
        String password = String.valueOf(passwordInput.getText());
        AppSettings appSettings = lockSettings;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        boolean matches = false;

        // Reads the stored password from the settings' preferences under passwordKey, defaulting
        // to an empty string. The untrimmed field text must equal it exactly.
        String storedPassword = ((SharedPreferences) appSettings.preferences).getString((String) appSettings.passwordKey, "");
        if (password.equals(storedPassword)) {
            matches = true;
        }
        if (matches) {
            onUnlocked();
        } else {
            // Emptying the field here makes the following updateConfirmState disable the button
            // again.
            passwordInput.setText("");
            passwordLayout.setError(getString(R.string.error_password_not_correct));
        }
        updateConfirmState();
    }

    /**
     * The right password or a recognised finger or face. Over a protected screen ("arg_finish")
     * the unlock screen only finishes, handing the autofill result back first when autofill asked
     * for it; otherwise the home screen opens.
     */
    public final void onUnlocked() {
        if (finishOnUnlock) {
            if (confirmAutofill) {
                // FillResponse exists only from API 26. Below that, autofillResult stays null and
                // the caller receives RESULT_CANCELED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buildAutofillResult();
                }
                Intent data = autofillResult;
                if (data != null) {
                    setResult(RESULT_OK, data);
                } else {
                    setResult(RESULT_CANCELED);
                }
            }
            finish();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    public final void buildAutofillResult() {
        String datasetName = getIntent().getStringExtra("EXTRA_DATASET_NAME");
        AssistStructure oldStructure = null;

        // API 33 added the typed getParcelableExtra; older releases use the untyped form with the
        // same key string that AutofillManager.EXTRA_ASSIST_STRUCTURE holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            oldStructure = getIntent().getParcelableExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, AssistStructure.class);
        } else {
            oldStructure = getIntent().getParcelableExtra("android.view.autofill.extra.ASSIST_STRUCTURE");
        }

        // Without an assist structure nothing is built, and autofillResult keeps its previous
        // value.
        if (oldStructure != null) {
            FillResponse.Builder responseBuilder = new AutofillResponseBuilder(this)
                    .newResponseBuilder(oldStructure);

            Intent result = new Intent();
            result.putExtra("EXTRA_DATASET_NAME", datasetName);
            // The response goes under the key behind AutofillManager.EXTRA_AUTHENTICATION_RESULT,
            // and the dataset name from the request intent is echoed back beside it.
            result.putExtra(
                    "android.view.autofill.extra.AUTHENTICATION_RESULT",
                    responseBuilder.build());

            autofillResult = result;
        }
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, clearButton)) {
            passwordInput.setText("");
        } else if (Intrinsics.areEqual(view, confirmButton)) {
            verifyPassword();
        } else if (Intrinsics.areEqual(view, biometricImage)) {
            // Tapping the icon opens the prompt again, for example after the automatic one was
            // cancelled.
            startBiometricAuth(this);
        }
    }

    public final void loadAds() {
        UnlockPasswordViewModel vm = (UnlockPasswordViewModel) viewModelDelegate.getValue();
        // The view model flag is set before the guard, so it is true even when this instance
        // returns early. The next instance's onCreate then calls loadAds directly and skips
        // consent gathering.
        if (vm.adSetting == null) vm.adSetting = new AdSetting(this);
        AdSetting adSetting = vm.adSetting;
        if (adSetting != null) {
            adSetting.setMobileAdsInitialized(true);
        }
        // Ads are set up only once per activity instance
        if (adsInitialized.getAndSet(true)) return;

        // The list ends up empty, so the request configuration names no test devices.
        ArrayList testDeviceIds = new ArrayList();
        List<String> devices = Collections.emptyList();
        testDeviceIds.clear();
        testDeviceIds.addAll(devices);

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        // InitializeAdsTask runs in a new coroutine scope on the IO dispatcher, which keeps SDK
        // start-up off the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitializeAdsTask(this));
    }

}
