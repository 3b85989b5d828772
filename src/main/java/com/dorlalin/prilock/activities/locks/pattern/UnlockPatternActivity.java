/*
 * Runs the unlock screen, where the user draws the pattern or passes a face or fingerprint prompt;
 * onUnlocked then either returns to the launching screen or opens the home screen. onCreate reads
 * the arg_finish and arg_confirm_autofill extras and wires the pattern grid and the
 * forgot-password and biometric images. It starts the biometric prompt at once when settings
 * enable it and a face or finger status is reported. It then starts ad setup: a lazily built
 * PatternLockViewModel holds an AdSetting whose flag lets a later onCreate skip consent gathering,
 * and adsInitialized keeps initAds from configuring ads twice in one instance.
 */
package com.dorlalin.prilock.activities.locks.pattern;

import android.app.assist.AssistStructure;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.autofill.FillResponse;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.dorlalin.patternlockview.PatternLockView;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.utils.BiometricUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdSetting;
import unnamed.AppSettings;
import unnamed.AutofillResponseBuilder;
import unnamed.BackPressHandler;
import unnamed.BiometricResultCallback;
import unnamed.ConsentResultListener;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.InitAdsTask;
import unnamed.InsetsPaddingListener;
import unnamed.PatternLockViewModel;
import unnamed.UnlockClickListener;
import unnamed.UnlockPatternListener;
import unnamed.UnlockViewModelProducer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UnlockPatternActivity extends AppCompatActivity {
   public TextView messageText;
   public PatternLockView patternLock;
   public ImageView biometricImage;
   public AppSettings settings;
   public boolean finishAfterUnlock;
   public boolean confirmAutofill;
   public FrameLayout adViewContainer;
   public GoogleMobileAdsConsentManager consentManager;
   public Intent resultIntent;
   public final ViewModelLazy viewModel;
   public final AtomicBoolean adsInitialized;

   public UnlockPatternActivity() {
      UnlockViewModelProducer factoryProducer = new UnlockViewModelProducer(this, 0);
      // ViewModelLazy takes the store, factory and extras producers in that order, so producer 1
      // supplies the store, 0 the factory and 2 the creation extras. The model is only built on
      // the first getValue call.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PatternLockViewModel.class), new UnlockViewModelProducer(this, 1), factoryProducer, new UnlockViewModelProducer(this, 2));
      // Belongs to this instance, and getAndSet in initAds lets only the first call get past the
      // flag step.
      this.adsInitialized = new AtomicBoolean(false);
   }

   // Prepares the autofill authentication result for the dataset that asked for this unlock.
   public static final void buildAutofillResult(UnlockPatternActivity activity) {
      // The dataset name is copied into the result as it is, and is null when the extra is absent.
      String datasetName = activity.getIntent().getStringExtra("EXTRA_DATASET_NAME");
      AssistStructure structure;
      // From API 33 the structure is read with the typed getter. Older versions use the untyped
      // getter with the same extra key.
      if (Build.VERSION.SDK_INT >= 33) {
         structure = activity.getIntent().getParcelableExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, AssistStructure.class);
      } else {
         structure = (AssistStructure) activity.getIntent()
                 .getParcelableExtra("android.view.autofill.extra.ASSIST_STRUCTURE");
      }
      // With no structure, resultIntent is left as it was (null on a fresh instance), so
      // onUnlocked reports RESULT_CANCELED.
      if (structure != null) {
         FillResponse.Builder builder = new AutofillResponseBuilder(activity).newResponseBuilder(structure);
         Intent intent = new Intent();
         intent.putExtra("EXTRA_DATASET_NAME", datasetName);
         // The autofill framework reads the built FillResponse from this authentication-result key
         // when the activity finishes with RESULT_OK.
         intent.putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", builder.build());
         activity.resultIntent = intent;
      }
   }

   /**
    * The right pattern or a recognised finger or face. Over a protected screen ("arg_finish") the
    * unlock screen only finishes, handing the autofill result back first when autofill asked for
    * it; otherwise the home screen opens.
    */
   public final void onUnlocked() {
      if (this.finishAfterUnlock) {
         // When only arg_finish is set, no result is set, so the caller gets the default
         // RESULT_CANCELED with no data.
         if (this.confirmAutofill) {
            buildAutofillResult(this);
            Intent data = this.resultIntent;
            if (data != null) {
               this.setResult(RESULT_OK, data);
            } else {
               this.setResult(RESULT_CANCELED);
            }
         }
         this.finish();
      } else {
         this.startActivity(new Intent(this, HomeActivity.class));
         // Finishing after starting the home screen removes the unlock screen from the back stack,
         // so back does not return to it.
         this.finish();
      }
   }

   /**
    * Builds and starts a prompt only when settings enable biometrics, so a call while they are
    * disabled does nothing. Results go to a BiometricResultCallback holding this activity and run
    * on the main-thread executor.
    */
   public static void showBiometricPrompt(UnlockPatternActivity activity) {
      String title = activity.getString(R.string.biometric_authentication);
      String subtitle = activity.getString(R.string.biometric_authentication_sub_title);
      String cancelLabel = activity.getString(R.string.cancel);
      AppSettings appSettings = activity.settings;
      if (appSettings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("settings");
         throw null;
      }
      if (appSettings.isBiometricEnabled()) {
         Executor executor = ContextCompat.getMainExecutor(activity);
         Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
         BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, new BiometricResultCallback(activity, 2));
         BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
         promptBuilder.setTitle(title);
         promptBuilder.setSubtitle(subtitle);
         // PromptInfo.Builder.build() throws without negative button text unless device
         // credentials are allowed, so this label is required.
         promptBuilder.setNegativeButtonText(cancelLabel);
         biometricPrompt.authenticate(promptBuilder.build());
      }
   }

   public final void initAds() {
      PatternLockViewModel model = (PatternLockViewModel) this.viewModel.getValue();
      // The flag is set on the view model's AdSetting before the guard, so every call marks it. A
      // later onCreate using this view model then calls initAds directly instead of gathering
      // consent.
      if (model.adSetting == null) {
         model.adSetting = new AdSetting(this);
      }
      AdSetting adSetting = model.adSetting;
      if (adSetting != null) {
         adSetting.setMobileAdsInitialized(true);
      }
      // Because adsInitialized is per instance, a recreated activity runs the setup below once
      // more, even when the view model already reports ads as initialized.
      if (this.adsInitialized.getAndSet(true)) {
         return;
      }
      ArrayList list = new ArrayList<>();
      // The list is cleared and refilled from an empty list, so the request configuration names no
      // test devices.
      List<String> devices = Collections.emptyList();
      list.clear();
      list.addAll(devices);
      MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).build());
      // InitAdsTask runs in a new coroutine scope on the IO dispatcher that is not tied to this
      // activity's lifecycle, so finishing the activity does not cancel it.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitAdsTask(this));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      boolean notReady = false;
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      this.setContentView(R.layout.activity_unlock_pattern);
      View viewMain = this.findViewById(R.id.main);
      InsetsPaddingListener insetsListener = new InsetsPaddingListener(29);
      ViewCompat.setOnApplyWindowInsetsListener(viewMain, insetsListener);
      this.settings = new AppSettings(this);
      // Both extras default to false, so a launch with neither goes to the home screen after
      // unlocking.
      this.finishAfterUnlock = this.getIntent().getBooleanExtra("arg_finish", false);
      this.confirmAutofill = this.getIntent().getBooleanExtra("arg_confirm_autofill", false);
      TextView titleView = (TextView)this.findViewById(R.id.tv_title);
      this.messageText = (TextView)this.findViewById(R.id.tv_message_pattern);
      this.patternLock = (PatternLockView)this.findViewById(R.id.pattern_lock);
      this.biometricImage = (ImageView)this.findViewById(R.id.img_biometric);
      this.adViewContainer = (FrameLayout)this.findViewById(R.id.ad_view_container);
      PatternLockView patternLockView = this.patternLock;
      if (patternLockView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("patternLock");
         throw null;
      }
      patternLockView.setOnPatternListener(new UnlockPatternListener(14, this));
      View forgotPasswordView = (ImageView)this.findViewById(R.id.img_forgot_pass_lock);
      if (forgotPasswordView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("imgForgotPassword");
         throw null;
      }
      forgotPasswordView.setOnClickListener(new UnlockClickListener(this, 0));
      View biometricView = this.biometricImage;
      if (biometricView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("imgBiometric");
         throw null;
      }
      biometricView.setOnClickListener(new UnlockClickListener(this, 1));
      if (this.finishAfterUnlock) {
         // The back handler is only registered for a protected screen; on the home-bound path no
         // extra back callback is added.
         this.getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 4));
      }
      AppSettings appSettings = this.settings;
      if (appSettings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("settings");
         throw null;
      }
      // For a face or finger status the image is shown, the prompt starts at once, and the
      // matching icon is set. Any other status, or disabled biometrics, hides the image with GONE
      // so it takes no space.
      if (appSettings.isBiometricEnabled()) {
         BiometricUtil.StatusBiometric status = BiometricUtil.INSTANCE.checkStatus(this);
         switch (status) {
            case SUCCESS_FACE: {
               ImageView image = this.biometricImage;
               if (image == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("imgBiometric");
                  throw null;
               }
               image.setVisibility(View.VISIBLE);
               showBiometricPrompt(this);
               ImageView icon = this.biometricImage;
               if (icon == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("imgBiometric");
                  throw null;
               }
               icon.setImageResource(R.drawable.ic_face_scan);
               break;
            }
            case SUCCESS_FINGER: {
               ImageView image = this.biometricImage;
               if (image == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("imgBiometric");
                  throw null;
               }
               image.setVisibility(View.VISIBLE);
               showBiometricPrompt(this);
               ImageView icon = this.biometricImage;
               if (icon == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("imgBiometric");
                  throw null;
               }
               icon.setImageResource(R.drawable.ic_fingerprint_scan);
               break;
            }
            default: {
               ImageView image = this.biometricImage;
               if (image == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("imgBiometric");
                  throw null;
               }
               image.setVisibility(View.GONE);
               break;
            }
         }
      } else {
         ImageView image = this.biometricImage;
         if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBiometric");
            throw null;
         }
         image.setVisibility(View.GONE);
      }
      GoogleMobileAdsConsentManager.Companion factory = GoogleMobileAdsConsentManager.Companion;
      Context applicationContext = this.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
      this.consentManager = factory.getInstance(applicationContext);
      PatternLockViewModel model = (PatternLockViewModel) this.viewModel.getValue();
      if (model.adSetting == null) {
         model.adSetting = new AdSetting(this);
      }
      AdSetting adSetting = model.adSetting;
      // notReady is false, so a null AdSetting takes the consent path. For example, when the view
      // model already ran initAds, such as one kept across recreation, this branch skips consent
      // gathering.
      if (adSetting != null ? adSetting.isMobileAdsInitialized() : notReady) {
         initAds();
      } else {
         GoogleMobileAdsConsentManager manager = this.consentManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
         }
         // Consent may finish later through the listener. The check below starts ads now when
         // stored consent already allows requests, and adsInitialized turns any second initAds
         // call on this instance into a flag update only.
         manager.gatherConsent(this, new ConsentResultListener(12, this));
         GoogleMobileAdsConsentManager currentManager = this.consentManager;
         if (currentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
         }
         if (currentManager.consentInformation.canRequestAds()) {
            initAds();
         }
      }
   }
}
