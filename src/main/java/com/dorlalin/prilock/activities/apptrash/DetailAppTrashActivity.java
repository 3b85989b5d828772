/*
 * Shows one trashed password entry passed in through the "ARG_APP_TRASH_DETAIL" intent bundle, and
 * lets the user reveal or copy its decrypted password, delete it for good, or restore it. onCreate
 * rebuilds an AppTrashItem from the bundle fields, fills the views, and stores the item and both
 * repositories in the view model, which onClick later reads. Password visibility is held in the
 * view model twice, as a boolean flag and as a LiveData that onCreate observes. After the entry is
 * set up, onCreate runs the ad consent flow, and initAds applies the ad request configuration and
 * launches the ad setup coroutine at most once per activity instance.
 */
package com.dorlalin.prilock.activities.apptrash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.snackbar.Snackbar;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.utils.PasswordUtils;
import com.dorlalin.prilock.utils.ProtectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ActivityCallback;
import unnamed.AdSetting;
import unnamed.AppRepository;
import unnamed.AppTrashItem;
import unnamed.AppTrashRepository;
import unnamed.CategoryEntry;
import unnamed.DetailAdsInitBlock;
import unnamed.DetailAppTrashViewModel;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.InsetsPaddingListener;
import unnamed.ObserverAdapter;
import unnamed.UiListener;

/**
 * One onClick method serves the back icon, copy icon, password text, delete and restore buttons,
 * telling them apart by comparing the tapped view with each field.
 */
public final class DetailAppTrashActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView imgBack;
    public ImageView imgCopyPassword;
    public ImageView imgIcon;
    public TextView tvName;
    public TextView tvUsername;
    public TextView tvPassword;
    public TextView tvLink;
    public TextView tvUserid;
    public Button btnDelete;
    public Button btnRestore;
    public FrameLayout adViewContainer;

    // AdMob
    public DetailAppTrashViewModel detailAppTrashViewModel;
    /**
     * Guards initAds so that any call after the first returns before setting the request
     * configuration again or launching a second coroutine.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    /**
     * Assigned in onCreate before consent gathering starts, because the consent check right after
     * gatherConsent reads consentInformation through this field.
     */
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * Returns the text unchanged when visible, otherwise one bullet per char, e.g. "abc" with
     * false gives "•••" and an empty password gives "". length() counts UTF-16 units, so a
     * character outside the BMP produces two bullets.
     */
    public static String maskPassword(final String password, final boolean visible) {
        if (visible) {
            return password;
        } else {
            int length = password.length();
            String passwordMask = "";
            for (int i = 0; i < length; i++) {
                passwordMask += "•";
            }
            return passwordMask;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // FLAG_SECURE makes the system treat the window as secure, so its contents are excluded
        // from screenshots and not shown on non-secure displays while a decrypted password may be
        // on screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(R.layout.activity_detail_app_trash);
        final View container = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(container, new InsetsPaddingListener(9));

        // The view model is built with new instead of through a ViewModelProvider, so it and its
        // repositories are recreated on every onCreate, including after rotation, and the
        // visibility state starts over.
        detailAppTrashViewModel = new DetailAppTrashViewModel();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        imgBack = findViewById(R.id.img_back);
        imgCopyPassword = findViewById(R.id.img_copy_password);
        imgIcon = findViewById(R.id.img_icon);
        tvName = findViewById(R.id.tv_name);
        tvUsername = findViewById(R.id.tv_username);
        tvPassword = findViewById(R.id.tv_password);
        tvLink = findViewById(R.id.tv_link);
        tvUserid = findViewById(R.id.tv_user_id);
        btnDelete = findViewById(R.id.btn_delete);
        btnRestore = findViewById(R.id.btn_restore);

        imgBack.setOnClickListener(this);
        imgCopyPassword.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnRestore.setOnClickListener(this);
        tvPassword.setOnClickListener(this);

        // AdMob
        adViewContainer = findViewById(R.id.ad_view_container);

        final Bundle bundle = getIntent().getBundleExtra("ARG_APP_TRASH_DETAIL");
        if (bundle != null) {
            // A missing int, long or boolean key reads as 0 or false, and a missing string as "",
            // so a partial bundle still builds an entry with those defaults.
            final int detailId = bundle.getInt("id");
            final int detailAppId = bundle.getInt("app_id");
            // The nested "category" bundle is required: requireNonNull throws NullPointerException
            // when it is absent, which ends onCreate.
            final CategoryEntry category = new CategoryEntry(Objects.requireNonNull(bundle.getBundle("category")));
            final String detailName = bundle.getString("name", "");
            final String detailUsername = bundle.getString("username", "");
            final String detailPassword = bundle.getString("password", "");
            final String detailKey = bundle.getString("key", "");
            final int detailLength = bundle.getInt("length");
            final boolean detailSymbols = bundle.getBoolean("is_symbols");
            final boolean detailNumbers = bundle.getBoolean("is_numbers");
            final boolean detailUppercase = bundle.getBoolean("is_uppercase");
            final boolean detailLowercase = bundle.getBoolean("is_lowercase");
            final boolean detailAutofill = bundle.getBoolean("is_autofill");
            final String detailIcon = bundle.getString("icon", "");
            final long detailCreated = bundle.getLong("date_created");
            final long detailModified = bundle.getLong("date_modified");
            final long detailLastUsed = bundle.getLong("date_last_used");
            final long detailExpired = bundle.getLong("date_expired");
            final AppTrashItem entry = new AppTrashItem(
                    detailId,
                    detailAppId,
                    category,
                    detailName,
                    detailUsername,
                    detailPassword,
                    detailKey,
                    detailLength,
                    detailSymbols,
                    detailNumbers,
                    detailUppercase,
                    detailLowercase,
                    detailAutofill,
                    detailIcon,
                    detailCreated,
                    detailModified,
                    detailLastUsed,
                    detailExpired
            );
            //---------Start detail app trash sync with ui-----------
            final DetailAppTrashViewModel vm = detailAppTrashViewModel;
            ActivityCallback observer = new ActivityCallback(1, this);
            // Registered with this activity as lifecycle owner, so the observer is only called
            // while the activity is at least started and is removed when it is destroyed.
            vm.passwordVisibility.observe(this, new ObserverAdapter(observer, 2));
            tvName.setText(detailName);
            tvUsername.setText(detailUsername);
            tvLink.setText(detailName);
            tvUserid.setText(detailUsername);
            // The stored password is decrypted with the key derived from entry.key, then masked,
            // so the screen always opens with bullets of the decrypted length.
            tvPassword.setText(maskPassword(ProtectUtil.INSTANCE.decrypt(entry.password, ProtectUtil.INSTANCE.getKey(entry.key)), false));
            //---------Finish detail app trash sync with ui-----------
            entry.loadIcon(this, imgIcon);
            // Repositories are created only when absent; because the view model is new on each
            // onCreate, they are created here every time.
            if (vm.appRepository == null) {
                vm.appRepository = new AppRepository(this);
            }
            if (vm.appTrashRepository == null) {
                vm.appTrashRepository = new AppTrashRepository(this);
            }
            // onClick reads the entry from this field, while entryData carries the same item to
            // any LiveData observers.
            vm.entry = entry;
            vm.entryData.setValue(entry);
        } else {
            // finish() does not stop onCreate, so the ad setup below still runs for an activity
            // that is closing.
            finish();
        }

        // Init AdMob
        final GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(getApplicationContext());
        googleMobileAdsConsentManager = consentManager;

        final DetailAppTrashViewModel vmAppTrash = detailAppTrashViewModel;
        // The adSetting flag decides the path: when ads were already initialized, consent
        // gathering is skipped and initAds runs at once.
        if (vmAppTrash.adSetting == null) {
            vmAppTrash.adSetting = new AdSetting(this);
        }
        boolean adsInitialized = false;
        final AdSetting adSetting = vmAppTrash.adSetting;
        if (adSetting != null) {
            adsInitialized = adSetting.isMobileAdsInitialized();
        }

        if (adsInitialized) {
            initAds();
        } else {
            // Kick off the process to request consent.
            consentManager.gatherConsent(DetailAppTrashActivity.this, new UiListener(0, this));
            // Consent gathering starts asynchronously, and initAds is also called immediately if
            // the current consent information already permits ad requests.
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                initAds();
            }
        }
    }

    /**
     * Sets the ads request configuration once and launches the ads setup.
     */
    public final void initAds() {
        // The flag is recorded before the adsStarted guard, so every call marks ads as initialized
        // even when the rest of the method is skipped.
        final DetailAppTrashViewModel vm = detailAppTrashViewModel;
        if (vm.adSetting == null) {
            vm.adSetting = new AdSetting(this);
        }
        AdSetting adSetting = vm.adSetting;
        if (adSetting != null) {
            adSetting.setMobileAdsInitialized(true);
        }

        if (adsStarted.getAndSet(true)) {
            return;
        }

        // The list ends up empty, so the configuration registers no test devices.
        final ArrayList testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        testDeviceIds.addAll(Collections.emptyList());
        final RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // The coroutine runs on a new scope on the IO dispatcher rather than a lifecycle scope, so
        // finishing the activity does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetailAdsInitBlock(this));
    }

    @Override
    public void onClick(final View view) {
        if (Objects.equals(view, imgBack)) {
            finish();
        } else if (Objects.equals(view, tvPassword)) {
            final DetailAppTrashViewModel vm = detailAppTrashViewModel;
            // LiveData is set before the flag flips; with an active observer, setValue calls it
            // synchronously, so during that callback isPasswordVisible still holds the old value
            // (false, then setValue(true), then flag true).
            vm.passwordVisibility.setValue(!vm.isPasswordVisible);
            vm.isPasswordVisible = !vm.isPasswordVisible;
        } else if (Objects.equals(view, imgCopyPassword)) {
            final DetailAppTrashViewModel vm = detailAppTrashViewModel;
            final AppTrashItem entry = vm.entry;
            if (entry != null) {
                // The full decrypted password goes to the clipboard; when no entry is stored, the
                // tap does nothing and no snackbar appears.
                PasswordUtils.INSTANCE.copyTextToClipboard(this, ProtectUtil.INSTANCE.decrypt(entry.password, ProtectUtil.INSTANCE.getKey(entry.key)));
                final Snackbar messageBar = Snackbar.make(
                        imgCopyPassword,
                        getString(R.string.msg_password_is_copied),
                        Snackbar.LENGTH_SHORT
                );
                messageBar.getView().setBackgroundColor(getColor(R.color.safe_password));
                messageBar.show();
            }
        } else if (Objects.equals(view, btnDelete)) {
            final DetailAppTrashViewModel vm = detailAppTrashViewModel;
            final AppTrashItem entry = vm.entry;
            // status stays false when the entry or trash repository is missing or delete returns
            // false; the activity then stays open and sets no result.
            boolean status = false;
            if (entry != null) {
                final AppTrashRepository trashRepository = vm.appTrashRepository;
                if (trashRepository != null) {
                    status = trashRepository.delete(entry);
                }
            }
            if (status) {
                // RESULT_OK tells the calling screen that the trash entry was removed before this
                // activity closes.
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (Objects.equals(view, btnRestore)) {
            final DetailAppTrashViewModel vm = detailAppTrashViewModel;
            final AppTrashItem entry = vm.entry;
            boolean status = false;
            if (entry != null) {
                final AppTrashRepository trashRepository = vm.appTrashRepository;
                if (trashRepository != null) {
                    final AppRepository repo = vm.appRepository;
                    if (repo != null) {
                        // The entry is inserted into the app repository before it leaves the
                        // trash, and success depends only on the trash delete, not on the insert.
                        repo.insertApp(entry);
                    }
                    status = trashRepository.delete(entry);
                }
            }
            if (status) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
