/*
 * Serves as the app's top-level screen: onCreate connects the bottom bar to the NavController
 * found from R.id.container, sets up ads, and then runs a single DELETE on the trash table. The
 * HomeViewModel comes from a ViewModelLazy created in the constructor, is first resolved in
 * onCreate, and holds the AdSetting that onCreate and initAds both read and fill.
 * googleMobileAdsConsentManager is assigned in onCreate, and the options menu depends on it later
 * to decide whether the privacy settings entry appears.
 */
package com.dorlalin.prilock.activities.home;

import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.dorlalin.prilock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AdSetting;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.HomeAdsInitBlock;
import unnamed.HomeDestinationListener;
import unnamed.HomeViewModel;
import unnamed.InsetsPaddingListener;
import unnamed.MenuClickListener;
import unnamed.SQLiteOpenHelperImpl;
import unnamed.UiListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Hosts bottom navigation, runs the ad consent flow, and purges expired rows from the trash table
 * each time it is created.
 */
public final class HomeActivity extends AppCompatActivity {
    public BottomNavigationView navView;
    public NavController navController;
    /**
     * getValue creates HomeViewModel on its first call through the activity's ViewModelStore, then
     * returns the same instance, which survives configuration changes.
     */
    public final ViewModelLazy viewModel;
    public FrameLayout adViewContainer;

    // AdMob
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    public HomeActivity() {
        // The constructor only stores method references; none is called until getValue, which
        // first happens in onCreate when the store and factory are available.
        Function0<ViewModelProvider.Factory> producer = this::getDefaultViewModelProviderFactory;
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HomeViewModel.class), this::getViewModelStore, producer, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // FLAG_SECURE is set before the layout is inflated, so the window is treated as secure and
        // kept out of screenshots from the start.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(R.layout.activity_home);
        final View container = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(container, new InsetsPaddingListener(14));

        navView = findViewById(R.id.nav_view);
        adViewContainer = findViewById(R.id.ad_view_container);

        final int[] overallTopLevelDestinations = new int[]{R.id.navigation_home, R.id.navigation_analysis, R.id.navigation_search, R.id.navigation_settings};
        final HashSet topLevelDestinationIds = new HashSet<Integer>();
        for (int i = 0; i < overallTopLevelDestinations.length; i++) {
            topLevelDestinationIds.add(overallTopLevelDestinations[i]);
        }
        View rootView;
        // From API 28 the container view comes from requireViewById. Older versions look up
        // R.id.container and throw if it is absent.
        if (Build.VERSION.SDK_INT >= 28) {
            rootView = requireViewById(R.id.container);
        } else {
            rootView = findViewById(R.id.container);
            if (rootView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Take the first navigation controller found from the container view up through its parents
        final NavController navHostController = Navigation.findNavController(rootView);
        // Assigned to the field only after this check, so the later requireNonNull on
        // navController holds.
        if (navHostController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.container);
        }
        navController = navHostController;

        BottomNavigationView bottomNavView = navView;
        // An item tap navigates to its destination, and the checked item follows the destination.
        // The library's listener holds the bottom bar through a WeakReference, so it does not
        // keep the view alive.
        NavigationUI.setupWithNavController(bottomNavView, navHostController);
        Objects.requireNonNull(navController);
        navController.addOnDestinationChangedListener(new HomeDestinationListener());

        //=============================================================================================================
        // AdMob
        //=============================================================================================================
        // Init AdMob
        final GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(getApplicationContext());
        googleMobileAdsConsentManager = consentManager;

        // The first getValue here creates the view model; adSetting is filled on demand and its
        // flag chooses between calling initAds directly and gathering consent first.
        final HomeViewModel vm = (HomeViewModel) viewModel.getValue();
        if (vm.adSetting == null) {
            vm.adSetting = new AdSetting(this);
        }
        boolean adsInitialized = false;
        final AdSetting adSetting = vm.adSetting;
        if (adSetting != null) {
            adsInitialized = adSetting.isMobileAdsInitialized();
        }

        if (adsInitialized) {
            initAds();
        } else {
            // Kick off the process to request consent.
            consentManager.gatherConsent(HomeActivity.this, new UiListener(5, this));
            // Consent gathering runs asynchronously, so initAds is also called right away when the
            // current consent information already allows ad requests.
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                initAds();
            }
        }
        //=============================================================================================================

        SQLiteOpenHelperImpl openHelper = new SQLiteOpenHelperImpl(HomeActivity.this);
        // getWritableDatabase creates or opens the database and throws SQLiteException if it
        // cannot be opened, which would end onCreate.
        SQLiteDatabase db = openHelper.getWritableDatabase();
        // date_expired is the deletion time plus 30 days, so a row has expired once it is earlier
        // than now.
        // Deletes trash rows whose date_expired has passed; now is written into the SQL as a
        // quoted literal.
        final String query = " AND `tbl_app_trash`.`date_expired` < '" + Calendar.getInstance().getTimeInMillis() + "'";
        if (db != null) {
            // "WHERE 1" is always true, so the appended AND clause alone decides which rows are
            // deleted.
            String sql = "DELETE FROM `tbl_app_trash`\n                            WHERE 1 " + query;
            db.execSQL(sql);
            // The database is closed right after the statement.
            db.close();
        } else if (db != null) {
            db.close();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The item's id is looked up as a view so the popup can anchor to the toolbar action that
        // was tapped.
        View menuItemView = findViewById(item.getItemId());

        PopupMenu popup = new PopupMenu(this, menuItemView);
        Menu popupMenu = popup.getMenu();
        popup.getMenuInflater().inflate(R.menu.popup_menu, popupMenu);

        MenuItem privacySettings = popupMenu.findItem(R.id.privacy_settings);
        // Privacy settings show only when the consent manager reports that privacy options are
        // required; this relies on the manager stored in onCreate.
        privacySettings.setVisible(googleMobileAdsConsentManager.isPrivacyOptionsRequired());

        popup.show();

        // The listener is attached after show(), which still applies to any later taps on popup
        // items.
        popup.setOnMenuItemClickListener(new MenuClickListener(3, this, this));

        // The tap itself is handled by the popup listener; this method returns whatever the
        // superclass returns.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the ads request configuration once and launches the ads setup.
     */
    public final void initAds() {
        // The view model is resolved through the same lazy holder, so initAds writes the flag into
        // the instance that onCreate checked.
        final HomeViewModel vm = (HomeViewModel) viewModel.getValue();

        if (vm.adSetting == null) {
            vm.adSetting = new AdSetting(this);
        }
        AdSetting adSetting = vm.adSetting;
        if (adSetting != null) {
            adSetting.setMobileAdsInitialized(true);
        }

        // Only the first call per activity instance continues, so the configuration and coroutine
        // are not repeated when initAds is reached more than once.
        if (adsStarted.getAndSet(true)) {
            return;
        }

        // The list stays empty, so no test devices are registered in the request configuration.
        final ArrayList testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        testDeviceIds.addAll(Collections.emptyList());
        final RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // HomeAdsInitBlock runs on a new IO-dispatcher scope that is not tied to the activity, so
        // finishing the activity does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeAdsInitBlock(this));
    }
}
