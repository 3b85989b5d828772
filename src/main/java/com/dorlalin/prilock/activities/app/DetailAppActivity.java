/*
 * Shows one saved account passed in through the "ARG_APP_UPDATE" intent bundle: its name,
 * username, masked password, category and autofill switch. The user can go back, show or hide the
 * password, copy it, open the edit screen, or delete the account after a confirmation dialog.
 * onCreate must run first, because it finds the views, creates the DetailAppViewModel, registers
 * the LiveData observers and assigns the consent manager that the other methods read. State is
 * shared through the view model: currentApp, passwordShown, the LiveData fields and a lazily
 * created AdSetting. Interstitial ads are set up only after consent, and an ad may be shown before
 * the edit screen opens.
 */
package com.dorlalin.prilock.activities.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.utils.PasswordUtils;
import com.dorlalin.prilock.utils.ProtectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.InsetsPaddingListener;
import unnamed.AdSetting;
import unnamed.CancelDialogListener;
import unnamed.DeleteAppListener;
import unnamed.DetailAppCallback;
import unnamed.DetailAppObserver;
import unnamed.ObserverAdapter;
import unnamed.AdLoadListener;
import unnamed.AdsInitJob;
import unnamed.AdDismissListener;
import unnamed.AppRepository;
import unnamed.DetailAppViewModel;
import unnamed.AppInfo;
import unnamed.CategoryDataSource;
import unnamed.CategorySelectedListener;
import unnamed.CategoryEntry;
import unnamed.CategoryAdapter;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.AutofillSwitchListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DetailAppActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_FLAGS = 0;

    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * The first initAds call that gets past its guard flips this to true, so the request
     * configuration and init job run at most once per activity instance.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Holds the loaded interstitial, or null when none is held. onClick shows an ad only when this
     * is non-null, and showInterstitialAd will not load another while it is set.
     */
    public InterstitialAd interstitialAd;
    /**
     * This is set as soon as a load starts. While it is true, showInterstitialAd returns at once,
     * so repeated taps cannot start loads in parallel.
     */
    public boolean isLoadingInterstitial;

    public DetailAppViewModel viewModel;

    public ImageView imgBack, imgDelete;
    public ImageView imgIcon;
    public TextView tvName, tvUsername;
    public Spinner spinnerCategory;
    public TextView tvLink, tvUserid, tvPassword;
    public SwitchMaterial swAutofill;
    public Button btnCopyPassword, btnChangePassword;
    public FrameLayout adViewContainer;

    /**
     * bindAppDetails reads this to turn the account's category id into a spinner position. While
     * it is null, the spinner selection is left as it is.
     */
    public CategoryAdapter categoryAdapter;

    /**
     * The launcher is registered as a field initializer so that it exists before the activity
     * starts, as the result API requires. Results from the edit screen go to DetailAppCallback.
     */
    public final ActivityResultLauncher<Intent> editAppLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new DetailAppCallback(this));

    // replaces every character with a bullet unless the password is to be shown
    public static String maskPassword(String password, boolean isShow) {
        // Example: "abc" with isShow false gives "•••", one bullet per character, so the length is
        // kept. When hidden, password must not be null, because its length is read.
        if (!isShow) {
            int len = password.length();
            password = "";
            for (int i = 0; i < len; i++) {
                password += "•";
            }
        }
        return password;
    }

    public void initAds() {
        // Each method that reads viewModel checks it first. A null value throws the
        // uninitialized-property exception rather than a plain NullPointerException.
        DetailAppViewModel detailAppViewModel = viewModel;
        if (detailAppViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
            throw null;
        }
        // AdSetting is created on first use and marked initialized before the once-only guard.
        // Every call therefore records the flag that onCreate later reads through
        // isMobileAdsInitialized.
        if (detailAppViewModel.adSetting == null) {
            detailAppViewModel.adSetting = new AdSetting(this);
        }
        AdSetting adSetting = detailAppViewModel.adSetting;
        if (adSetting != null) {
            adSetting.setMobileAdsInitialized(true);
        }

        // getAndSet returns the old value, so only the first call goes past this point and later
        // calls return here.
        if (adsInitialized.getAndSet(true)) return;

        // apply the ad request configuration with the device id list
        ArrayList testDeviceIds = new ArrayList<>();
        List<String> testConfig = Collections.emptyList();
        testDeviceIds.clear();
        testDeviceIds.addAll(testConfig);
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // The init job runs on the IO dispatcher in a new standalone scope, and nothing here
        // cancels it when the activity finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitJob(this));
    }

    public void showInterstitialAd() {
        // Returns without loading while a load is still running or while an ad is already held.
        if (isLoadingInterstitial) return;
        if (interstitialAd != null) return;

        // The flag is raised before the load call, so a second tap made during loading returns at
        // the first guard.
        isLoadingInterstitial = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        // If decryption throws, the exception is dropped and the load still runs with the initial
        // value. AdLoadListener receives the outcome of the load.
        String unitId = "";
        try {
            unitId = ProtectUtil.INSTANCE.decrypt("w3ZXacpoO1yVB9O6LBwdmhsD8QswR6jJJ2vY2giXJPqbgzarJCAfvSqvCMpF4tBE", ProtectUtil.INSTANCE.getKey(ProtectUtil.INSTANCE.getKEY_INTERSTITIAL()));
        } catch (Exception e) {
        }
        InterstitialAd.load(this, unitId, adRequest, new AdLoadListener(2, this));
    }

    public void bindAppDetails(AppInfo app) {
        tvName.setText(app.name);
        tvUsername.setText(app.username);
        // tvLink and tvUserid repeat the name and username that are shown above.
        tvLink.setText(app.name);
        tvUserid.setText(app.username);
        // Binding always masks the password, whatever the view model's passwordShown holds at that
        // moment.
        tvPassword.setText(maskPassword(app.decryptPassword(), false));
        app.loadIcon(this, imgIcon);

        // The loop compares ids linearly and stops at the first match. For example, items with ids
        // 3, 7 and 9 and a category id of 7 select position 1. With no match, or with a null
        // adapter, the selection is unchanged.
        if (app.category != null) {
            if (categoryAdapter != null) {
                List<CategoryEntry> data = categoryAdapter.items;
                for (int i = 0, c = data.size(); i < c; i++) {
                    if (data.get(i).id == app.category.id) {
                        spinnerCategory.setSelection(i);
                        break;
                    }
                }
            }
        }

        // The listener is detached first so that setChecked during binding does not reach
        // AutofillSwitchListener as if the user had toggled the switch; it is attached again
        // afterwards.
        swAutofill.setOnCheckedChangeListener(null);
        swAutofill.setChecked(app.autofill);
        swAutofill.setOnCheckedChangeListener(new AutofillSwitchListener(1, this));
    }

    @Override
    public void onClick(View view) {
        // Branches compare the view with equals, and a view that matches none of them is ignored.
        if (view.equals(imgBack)) {
            finish();
        } else if (view.equals(tvPassword)) {
            DetailAppViewModel detailAppViewModel = viewModel;
            if (detailAppViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
                throw null;
            }
            // The new state is the inverse of passwordShown. It is stored and published to the
            // observer, so each tap flips visibility.
            detailAppViewModel.passwordShown = !detailAppViewModel.passwordShown;
            detailAppViewModel.passwordVisibleData.setValue(Boolean.valueOf(detailAppViewModel.passwordShown));
        } else if (view.equals(btnCopyPassword)) {
            DetailAppViewModel detailAppViewModel = viewModel;
            if (detailAppViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
                throw null;
            }
            AppInfo app = detailAppViewModel.currentApp;
            if (app != null) {
                // The clipboard gets the decrypted password, not the masked text, so copying works
                // whether the password is shown or hidden.
                PasswordUtils.INSTANCE.copyTextToClipboard(this, app.decryptPassword());
                Snackbar messageBar = Snackbar.make(btnCopyPassword, getString(R.string.msg_password_is_copied), Snackbar.LENGTH_SHORT);
                messageBar.getView().setBackgroundColor(getColor(R.color.safe_password));
                messageBar.show();
            }
        } else if (view.equals(btnChangePassword)) {
            DetailAppViewModel detailAppViewModel = viewModel;
            if (detailAppViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
                throw null;
            }
            AppInfo app = detailAppViewModel.currentApp;
            if (app != null) {
                // The account travels to the edit screen as a bundle under "ARG_APP". Launching
                // through editAppLauncher sends its result to DetailAppCallback.
                Intent intent = new Intent(this, EditAppActivity.class);
                intent.putExtra("ARG_APP", app.toBundle());
                // There are three paths. If an ad is loaded and AdSetting allows it,
                // AdDismissListener gets the intent and launcher and the ad is shown without
                // launching the edit screen here. If an ad is loaded but not allowed, the edit
                // screen is launched directly. With no ad, it launches directly and, when consent
                // permits, starts loading one so a later tap may find it ready.
                if (interstitialAd != null) {
                    DetailAppViewModel detailAppViewModel1 = viewModel;
                    if (detailAppViewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
                        throw null;
                    }
                    AdSetting adSetting = detailAppViewModel1.adSetting;
                    boolean canShowAds = adSetting != null ? adSetting.canShowAds() : false;
                    if (canShowAds) {
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new AdDismissListener(this, intent, editAppLauncher, 2));
                        }
                        if (interstitialAd != null) {
                            interstitialAd.show(this);
                        }
                    } else {
                        if (editAppLauncher != null) {
                            editAppLauncher.launch(intent);
                        }
                    }
                } else {
                    if (editAppLauncher != null) {
                        editAppLauncher.launch(intent);
                    }
                    // googleMobileAdsConsentManager is assigned at the end of onCreate, which runs
                    // before any click can arrive.
                    if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                        showInterstitialAd();
                    }
                }
            }
        } else if (view.equals(imgDelete)) {
            DetailAppViewModel detailAppViewModel = viewModel;
            if (detailAppViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
                throw null;
            }
            AppInfo app = detailAppViewModel.currentApp;
            if (app != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String titleDialog = getString(R.string.title_dialog_delete);
                // Both resource strings are format patterns that take app.name as their argument.
                String title = String.format(titleDialog, app.name);
                builder.setTitle(title);
                String messageDialog = getString(R.string.message_dialog_delete);
                String msg = String.format(messageDialog, app.name);
                builder.setMessage(msg);
                String cancelLabel = getResources().getString(R.string.cancel);
                CancelDialogListener cancelListener = new CancelDialogListener();
                builder.setNegativeButton(cancelLabel, cancelListener);
                String deleteLabel = getResources().getString(R.string.delete);
                // Only the delete listener receives the app; CancelDialogListener is built with no
                // arguments.
                DeleteAppListener deleteListener = new DeleteAppListener(this, app);
                builder.setPositiveButton(deleteLabel, deleteListener);
                builder.create().show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays
        // while the password is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_detail_app);
        // The insets listener is attached to the root view R.id.main, because EdgeToEdge lets the
        // content draw behind the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsPaddingListener(8));

        // The view model is created with new, so each onCreate starts with a fresh instance
        // instead of one kept across configuration changes.
        viewModel = new DetailAppViewModel();

        Toolbar toolbar = findViewById(R.id.toolbar);
        imgBack = findViewById(R.id.img_back);
        imgDelete = findViewById(R.id.img_delete);
        imgIcon = findViewById(R.id.img_icon);
        tvName = findViewById(R.id.tv_name);
        tvUsername = findViewById(R.id.tv_username);
        spinnerCategory = findViewById(R.id.spinner_category);
        tvLink = findViewById(R.id.tv_link);
        tvUserid = findViewById(R.id.tv_user_id);
        tvPassword = findViewById(R.id.tv_password);
        btnCopyPassword = findViewById(R.id.btn_copy_password);
        btnChangePassword = findViewById(R.id.btn_change_password);
        swAutofill = findViewById(R.id.sw_autofill);

        adViewContainer = findViewById(R.id.ad_view_container);

        DetailAppViewModel detailAppViewModel = viewModel;
        if (detailAppViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
            throw null;
        }

        // The categories observer is registered before categoriesData is updated below. It runs
        // once the screen has started, then selects the account's category.
        detailAppViewModel.categoriesData.observe(this, new ObserverAdapter(new DetailAppObserver(this, 0), 1));

        // Without this bundle nothing is bound and no click listeners are wired, and the activity
        // finishes. Execution still continues to the consent and ad setup below.
        Bundle bundle = getIntent().getBundleExtra("ARG_APP_UPDATE");
        if (bundle != null) {
            DetailAppViewModel detailAppViewModel1 = viewModel;
            if (detailAppViewModel1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
                throw null;
            }
            // The repository and category source are created on first use. The categories list
            // pushed into categoriesData is null when the source is missing.
            if (detailAppViewModel1.appRepository == null) {
                detailAppViewModel1.appRepository = new AppRepository(this);
            }
            if (detailAppViewModel1.categoryDataSource == null) {
                detailAppViewModel1.categoryDataSource = new CategoryDataSource(this);
            }
            CategoryDataSource categoryDataSource = detailAppViewModel1.categoryDataSource;
            if (categoryDataSource != null) {
                categoryDataSource.getCategories();
            }
            CategoryDataSource categoryDataSource1 = detailAppViewModel1.categoryDataSource;
            ArrayList categories = categoryDataSource1 != null ? categoryDataSource1.getCategories() : null;
            detailAppViewModel1.categoriesData.setValue(categories);

            // The AppInfo is rebuilt from the bundle and becomes currentApp, which the click
            // handlers read and null-check.
            AppInfo app = new AppInfo(bundle);

            DetailAppViewModel detailAppViewModel2 = viewModel;
            if (detailAppViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
                throw null;
            }
            detailAppViewModel2.passwordVisibleData.observe(this, new ObserverAdapter(new DetailAppObserver(this, 1), 1));

            // The spinner selection is only matched if the categories adapter is already set, so
            // the categories observer binds again once it has set it.
            bindAppDetails(app);
            DetailAppViewModel detailAppViewModel3 = viewModel;
            if (detailAppViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
                throw null;
            }
            detailAppViewModel3.currentApp = app;
            detailAppViewModel3.appUpdateData.observe(this, new ObserverAdapter(new DetailAppObserver(this, 2), 1));

            imgBack.setOnClickListener(this);
            imgDelete.setOnClickListener(this);
            btnCopyPassword.setOnClickListener(this);
            btnChangePassword.setOnClickListener(this);
            tvPassword.setOnClickListener(this);

            // The spinner listener is attached after the initial binding has set the selection.
            spinnerCategory.setOnItemSelectedListener(new CategorySelectedListener(1, this));
        } else {
            finish();
        }

        // The consent manager is obtained from the companion factory using the application
        // context, not the activity.
        GoogleMobileAdsConsentManager.Companion consentFactory = GoogleMobileAdsConsentManager.Companion;
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        googleMobileAdsConsentManager = consentFactory.getInstance(context);

        DetailAppViewModel detailAppViewModel4 = viewModel;
        if (detailAppViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
            throw null;
        }
        if (detailAppViewModel4.adSetting == null) {
            detailAppViewModel4.adSetting = new AdSetting(this);
        }
        AdSetting adSetting = detailAppViewModel4.adSetting;
        // This local shadows the AtomicBoolean field. It holds the AdSetting flag that initAds
        // sets, not the once-only guard.
        boolean adsInitialized = adSetting != null ? adSetting.isMobileAdsInitialized() : false;
        // If ads were initialized before, initAds runs directly. Otherwise consent is gathered
        // with DetailAppCallback, and initAds runs at once when the consent information already
        // allows requests. If initAds is reached twice, its getAndSet guard stops the setup from
        // repeating.
        if (adsInitialized) {
            initAds();
        } else {
            googleMobileAdsConsentManager.gatherConsent(this, new DetailAppCallback(this));
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                initAds();
            }
        }
    }
}
