package com.dorlalin.prilock.activities.home;

import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.dorlalin.prilock.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityViewModelProducer;
import unnamed.AdRequestSettings;
import unnamed.AnchoredPopupMenu;
import unnamed.AppDispatchers;
import unnamed.BaseCompatActivity;
import unnamed.BottomNavBar;
import unnamed.ClassReferences;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopes;
import unnamed.EdgeToEdgeHelper;
import unnamed.EmptyItemList;
import unnamed.GeneratedSequence;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.HomeAdsInitBlock;
import unnamed.HomeDestinationListener;
import unnamed.HomeViewModel;
import unnamed.InsetsHelper;
import unnamed.InsetsPaddingListener;
import unnamed.MappedSequence;
import unnamed.MenuClickListener;
import unnamed.NavLookupFunction;
import unnamed.NavViewDestinationListener;
import unnamed.NavigationController;
import unnamed.PopupHelper;
import unnamed.PopupMenuBuilder;
import unnamed.PopupMenuInflater;
import unnamed.SQLiteOpenHelperImpl;
import unnamed.SequenceBuilders;
import unnamed.SequenceIterator;
import unnamed.SequenceWrapper;
import unnamed.StateHolder;
import unnamed.UiListener;
import unnamed.ViewLookup;

/**
 * Hosts bottom navigation, runs the ad consent flow, and purges rows from the trash table each
 * time it is created.
 */
public final class HomeActivity extends BaseCompatActivity {
    public BottomNavBar navView;
    public NavigationController navController;
    public final StateHolder viewModel;
    public FrameLayout adViewContainer;

    // AdMob
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * The view model is only wrapped here; it is fetched through viewModel.getValue() from
     * onCreate onward.
     */
    public HomeActivity() {
        ActivityViewModelProducer producer = new ActivityViewModelProducer(0, this);
        viewModel = new StateHolder(ClassReferences.of(HomeViewModel.class), new ActivityViewModelProducer(1, this), producer, new ActivityViewModelProducer(2, this));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(R.layout.activity_home);
        final View container = findViewById(R.id.main);
        InsetsHelper.setInsetsListener(container, new InsetsPaddingListener(14));

        navView = findViewById(R.id.nav_view);
        adViewContainer = findViewById(R.id.ad_view_container);

        final int[] overallTopLevelDestinations = new int[]{R.id.navigation_home, R.id.navigation_analysis, R.id.navigation_search, R.id.navigation_settings};
        final HashSet appBarConfiguration = new HashSet<Integer>();
        for (int i = 0; i < overallTopLevelDestinations.length; i++) {
            appBarConfiguration.add(overallTopLevelDestinations[i]);
        }
        View rootView;
        // From API 28 the container view comes from requireContainerView. Older versions look up
        // R.id.container and throw if it is absent.
        if (Build.VERSION.SDK_INT >= 28) {
            rootView = ViewLookup.requireContainerView(this);
        } else {
            rootView = findViewById(R.id.container);
            if (rootView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Take the first navigation controller found from the container view
        final GeneratedSequence views = SequenceBuilders.generate(rootView, new NavLookupFunction(10));
        final MappedSequence controllers = new MappedSequence(views, new NavLookupFunction(11), 1);
        final SequenceIterator iterator = new SequenceIterator(new SequenceWrapper(1, controllers));
        final NavigationController navHostController = (NavigationController) (!iterator.hasNext() ? null : iterator.next());
        if (navHostController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131361959");
        }
        navController = navHostController;

        BottomNavBar bottomNavView = navView;
        bottomNavView.setOnItemSelectedListener(new UiListener(7, navHostController));
        // The listener holds the bottom bar through a WeakReference, so it does not keep the view
        // alive.
        navHostController.addDestinationListener(new NavViewDestinationListener(new WeakReference(bottomNavView), navHostController));
        NavigationController navController3 = navController;
        Objects.requireNonNull(navController3);
        navController3.addDestinationListener(new HomeDestinationListener());

        //=============================================================================================================
        // AdMob
        //=============================================================================================================
        // Init AdMob
        final GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(getApplicationContext());
        googleMobileAdsConsentManager = consentManager;

        // initAds sets this flag, so a flag that is already set skips consent gathering and goes
        // straight to initAds.
        final HomeViewModel vm = (HomeViewModel) viewModel.getValue();
        if (vm.stateHolder == null) {
            vm.stateHolder = new StateHolder(this);
        }
        boolean isPurchase = false;
        final StateHolder purchase = vm.stateHolder;
        if (purchase != null) {
            isPurchase = purchase.isFlagSet();
        }

        if (isPurchase) {
            initAds();
        } else {
            // Kick off the process to request consent.
            consentManager.gatherConsent(HomeActivity.this, new UiListener(5, this));
            // Consent is gathered asynchronously. This immediate check starts ads when earlier
            // consent already allows it, and adsStarted keeps setup to a single run.
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                initAds();
            }
        }
        //=============================================================================================================

        final HomeViewModel trashBl = (HomeViewModel) viewModel.getValue();
        SQLiteOpenHelperImpl openHelper = new SQLiteOpenHelperImpl(HomeActivity.this);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        // 30 days is 2,592,000,000 ms. With now = 3,000,000,000 the cutoff is 408,000,000.
        final long RETENTION_MARGIN_MS = DateUtils.DAY_IN_MILLIS * 30;
        // Deletes trash rows whose date_expired is greater than the cutoff; the cutoff is written
        // into the SQL as a quoted literal.
        final String query = " AND `tbl_app_trash`.`date_expired` > '" + (Calendar.getInstance().getTimeInMillis() - RETENTION_MARGIN_MS) + "'";
        if (db != null) {
            // "WHERE 1" lets the condition be appended starting with AND.
            String sql = "DELETE FROM `tbl_app_trash`\n                            WHERE 1 " + query;
            db.execSQL(sql);
            // The database is closed straight after the purge.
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
        // The menu item's view, found by its id, anchors the popup.
        View menuItemView = findViewById(item.getItemId());

        AnchoredPopupMenu popup = new AnchoredPopupMenu(this, menuItemView);
        PopupMenuInflater inflater = new PopupMenuInflater(this);
        PopupMenuBuilder popupMenu = (PopupMenuBuilder) popup.menu;
        inflater.inflate(R.menu.popup_menu, popupMenu);

        MenuItem privacySettings = popupMenu.findItem(R.id.privacy_settings);
        // Privacy settings appears only when the consent manager says privacy options are
        // required.
        privacySettings.setVisible(googleMobileAdsConsentManager.isPrivacyOptionsRequired());

        PopupHelper popupHelper = (PopupHelper) popup.popupHelper;
        // The popup is shown only when not already showing. A null anchor, for example when no
        // view matches the item id, throws.
        if (!popupHelper.isShowing()) {
            if (popupHelper.anchorView == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            popupHelper.showPopup(0, 0, false, false);
        }

        // The click listener is attached after the popup is shown.
        popup.itemClickListener = new MenuClickListener(3, this, this);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the ads request configuration once and launches the ads setup.
     */
    public final void initAds() {
        final HomeViewModel vm = (HomeViewModel) viewModel.getValue();

        if (vm.stateHolder == null) {
            vm.stateHolder = new StateHolder(this);
        }
        StateHolder purchase = vm.stateHolder;
        if (purchase != null) {
            purchase.setFlag(true);
        }

        // Guards the configuration and launch below so they run at most once per activity
        // instance; the flag above is still set on every call.
        if (adsStarted.getAndSet(true)) {
            return;
        }

        final ArrayList testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        testDeviceIds.addAll(EmptyItemList.INSTANCE);
        final AdRequestSettings configuration = new AdRequestSettings(testDeviceIds);
        MobileAds.b(configuration);

        CoroutineLauncher.launch(CoroutineScopes.scopeOf(AppDispatchers.background), new HomeAdsInitBlock(this, null));
    }
}
