/*
 * Shows the home screen's grid of apps and categories and puts an interstitial ad in front of the
 * add-app screen. onCreateView binds the views and wires three LiveData observers from the
 * activity-scoped HomeViewModel. It loads apps and categories, then starts ads. Ads start directly
 * when the view model's AdSetting says the SDK was set up before, and otherwise go through consent
 * gathering. initAds configures the SDK once per fragment instance and starts a background load,
 * and loadInterstitial keeps at most one request or ad at a time. launchAfterAd either shows that
 * ad before starting an activity, or launches straight away and requests the next ad.
 */
package com.dorlalin.prilock.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.AddAppActivity;
import com.dorlalin.prilock.utils.ProtectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AdDismissCallback;
import unnamed.AdSetting;
import unnamed.AppAdapter;
import unnamed.AppRepository;
import unnamed.ConsentCallback;
import unnamed.HomeInterstitialLoadCallback;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.HomeViewModel;
import unnamed.LoadAdsSuspend;
import unnamed.ObserverCallback;
import unnamed.AppViewModel;
import unnamed.HomeResultCallback;
import unnamed.SpanSizeLookupImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Implements View.OnClickListener so the add icon and the empty-state button share one handler.
 */
public final class HomeFragment extends Fragment implements View.OnClickListener {

    public ImageView imgAddApp;

    public RecyclerView rvCategoryCounter;
    public RecyclerView rvApps;
    public ConstraintLayout layoutNoData;
    public Button btnAddNewRecord;
    public AppAdapter appAdapter;

    /**
     * Filled in onCreateView from GoogleMobileAdsConsentManager.Companion.getInstance, and only
     * when there is a host activity, so it can still be null in launchAfterAd.
     */
    public GoogleMobileAdsConsentManager consentManager;
    /**
     * While this holds an ad, loadInterstitial returns without requesting another, and
     * launchAfterAd may show it.
     */
    @Nullable
    public InterstitialAd interstitialAd;
    /**
     * Set before each load request so that a second call to loadInterstitial while a request is
     * pending returns at its guard.
     */
    public boolean interstitialRequested = false;
    /**
     * Scoped to the host activity's ViewModelStore, so the same HomeViewModel, and the AdSetting
     * and repository it holds, is shared with that activity and outlives this fragment's view.
     */
    public final ViewModelLazy homeViewModelDelegate = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(HomeViewModel.class),
        () -> requireActivity().getViewModelStore(),
        () -> requireActivity().getDefaultViewModelProviderFactory(),
        () -> requireActivity().getDefaultViewModelCreationExtras()
    );
    /**
     * Uses the same activity scope as the home view model.
     */
    public final ViewModelLazy appViewModelDelegate = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(AppViewModel.class),
        () -> requireActivity().getViewModelStore(),
        () -> requireActivity().getDefaultViewModelProviderFactory(),
        () -> requireActivity().getDefaultViewModelCreationExtras()
    );

    public GridLayoutManager gridLayoutManager;

    /**
     * Flips to true on the first initAds call that gets past isAdded; because it is per instance,
     * a recreated fragment runs the SDK setup again.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);

    /**
     * The first call resolves the view model through the lambdas above, and requireActivity inside
     * them throws if the fragment is not attached at that moment.
     */
    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) homeViewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        imgAddApp = view.findViewById(R.id.img_add_app);
        imgAddApp.setOnClickListener(this);

        NestedScrollView layoutScrollView = view.findViewById(R.id.layout_scroll_view);

        rvCategoryCounter = view.findViewById(R.id.rv_category_counter);
        rvApps = view.findViewById(R.id.rv_apps);

        layoutNoData = view.findViewById(R.id.layout_no_data);
        btnAddNewRecord = view.findViewById(R.id.btn_add_new_record);
        btnAddNewRecord.setOnClickListener(this);

        // Without a context the grid manager stays null, rvApps gets no layout manager and the
        // span lookup below is skipped.
        Context context = getContext();
        if (context != null) {
            // The span count comes from resources, so it can differ by screen configuration.
            gridLayoutManager = new GridLayoutManager(context, getResources().getInteger(R.integer.span_count_item));
            rvApps.setLayoutManager(gridLayoutManager);
        }
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(new SpanSizeLookupImpl(this));
        }

        // The three observers share one callback class told apart by the index 0, 1 or 2; binding
        // them to the view lifecycle removes them when the view is destroyed, so rebuilding the
        // view does not stack duplicates.
        getHomeViewModel().appsLiveData.observe(getViewLifecycleOwner(), new ObserverCallback(this, 0));
        getHomeViewModel().categoriesLiveData.observe(getViewLifecycleOwner(), new ObserverCallback(this, 1));
        getHomeViewModel().selectedCategoryLiveData.observe(getViewLifecycleOwner(), new ObserverCallback(this, 2));

        Context contextCreate = getContext();
        if (contextCreate != null) {
            // loadApps receives -1 as passed; the categories are then read synchronously on this
            // thread through a new repository that replaces any earlier one in the shared view
            // model.
            getHomeViewModel().loadApps(contextCreate, -1);
            HomeViewModel homeViewModel = getHomeViewModel();
            homeViewModel.repository = new AppRepository(contextCreate, 0);
            homeViewModel.repository.context = contextCreate;
            List categories = homeViewModel.repository.loadCategories();
            // setValue is allowed here because onCreateView runs on the main thread; LiveData
            // delivers the list to observer 1 once the view lifecycle is active.
            homeViewModel.categoriesLiveData.setValue(categories);
        }

        //initAds
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (consentManager == null) {
                consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(activity);
            }

            HomeViewModel homeViewModel = getHomeViewModel();
            // Because AdSetting lives in the activity-scoped view model, it is created once and
            // reused when this view is rebuilt.
            if (homeViewModel.adSetting == null) {
                homeViewModel.adSetting = new AdSetting(activity);
            }
            AdSetting holder = homeViewModel.adSetting;
            // A null holder counts as not initialized and sends control to the consent path.
            boolean mobileInitialized = holder != null ? holder.isMobileAdsInitialized() : false;

            if (mobileInitialized) {
                initAds();
            } else {
                GoogleMobileAdsConsentManager manager = consentManager;
                if (manager != null) {
                    // Consent gathering may complete later through the callback. The immediate
                    // check lets consent already on record start ads now. The adsStarted
                    // guard in initAds stops a second call from repeating the SDK setup.
                    manager.gatherConsent(activity, new ConsentCallback(4, manager, this));
                    if (manager.consentInformation.canRequestAds()) {
                        initAds();
                    }
                }
            }
        }

        return view;
    }

    /**
     * Does nothing unless the fragment is attached. It first records in AdSetting that the SDK was
     * set up, so the next onCreateView skips consent gathering, and only then reaches the one-time
     * guard.
     */
    public final void initAds() {
        if (isAdded()) {
            Context context = getContext();
            if (context != null) {
                HomeViewModel homeViewModel = getHomeViewModel();
                if (homeViewModel.adSetting == null) {
                    homeViewModel.adSetting = new AdSetting(context);
                }
                AdSetting holder = homeViewModel.adSetting;
                if (holder != null) {
                    holder.setMobileAdsInitialized(true);
                }
            }

            // Configure and start the ads SDK only once
            if (adsStarted.getAndSet(true)) return;
            // The test device list is filled from an empty list, so the configuration names no
            // test devices; setRequestConfiguration affects requests made after it.
            List<String> testDeviceIds = new ArrayList<>();
            List<String> devices = Collections.emptyList();
            testDeviceIds.clear();
            testDeviceIds.addAll(devices);
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            // LoadAdsSuspend runs on the IO dispatcher in a standalone scope that nothing in this
            // class cancels.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAdsSuspend(this));
        }
    }

    /**
     * Requests one interstitial only when there is a context, no request is pending and no ad is
     * held. Example: a first call sets interstitialRequested, so a second call before the load
     * callback answers returns at the guard.
     */
    public final void loadInterstitial() {
        Context currentContext = getContext();
        if (currentContext == null || interstitialRequested || interstitialAd != null) return;
        interstitialRequested = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = "";
        try {
            ProtectUtil protectUtil = ProtectUtil.INSTANCE;
            String encodedKey = "w3ZXacpoO1yVB9O6LBwdms705OSqOj+sd8VwVb5/gUyBWD8SFFtqjC8pbK8NUyug";
            // The ad unit id is decrypted at runtime with a key from ProtectUtil; if this throws,
            // the exception is swallowed, adUnitId keeps its initial value and the load still goes
            // ahead.
            adUnitId = protectUtil.decrypt(encodedKey, protectUtil.getKey(protectUtil.getKEY_INTERSTITIAL()));
        } catch (Exception ignored) {}

        // The result goes to HomeInterstitialLoadCallback together with this fragment; the code 3
        // is passed as is.
        InterstitialAd.load(currentContext, adUnitId, adRequest, new HomeInterstitialLoadCallback(
                3,
                HomeFragment.this));
    }

    /** Run on the main thread once the ads SDK is set up: fetches the first interstitial. */
    public final void refreshContent() {
        loadInterstitial();
    }

    /**
     * Starts the intent through the launcher, with a loaded interstitial shown first when
     * AdSetting allows it; a null launcher means nothing is launched here.
     */
    public final void launchAfterAd(@Nullable ActivityResultLauncher<Intent> launcher, Intent intent) {
        @Nullable
        InterstitialAd interstitialAd = this.interstitialAd;
        // The ad path needs a held ad plus an AdSetting whose canShowAds returns true; failing any
        // of these takes the else branch.
        if (interstitialAd != null && getHomeViewModel().adSetting != null && getHomeViewModel().adSetting.canShowAds()) {
            interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                // The intent and launcher go to the dismiss callback, and once show is called this
                // method returns without launching anything itself.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this,
                    intent, launcher,
                    3));
            }
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                InterstitialAd shownAd = this.interstitialAd;
                Unit shown;
                if (shownAd != null) {
                    shownAd.show(activity);
                    shown = Unit.INSTANCE;
                } else {
                    shown = null;
                }
                if (shown != null) {
                    return;
                }
            }
            // Reached when there is no activity or the ad field is null at show time; the intent
            // then launches at once without an ad.
            if (launcher != null) {
                launcher.launch(intent);
            }
        } else {
            // Launches first so the user is not kept waiting, then requests an ad for next time if
            // consent allows; loadInterstitial skips this when an ad is already held but not
            // showable.
            if (launcher != null) {
                launcher.launch(intent);
            }
            GoogleMobileAdsConsentManager manager = this.consentManager;
            if (manager != null && manager.consentInformation.canRequestAds()) {
                this.loadInterstitial();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Both the toolbar add icon and the empty-state button open the add-app screen through the
        // ad gate.
        if (Intrinsics.areEqual(v, imgAddApp) || Intrinsics.areEqual(v, btnAddNewRecord)) {
            @Nullable
            Context currentContext = getContext();
            if (currentContext != null) {
                Intent intent = new Intent(currentContext, AddAppActivity.class);
                this.launchAfterAd(addAppLauncher, intent);
            }
        }
    }

    // Activity result launchers: account detail, add account, trash
    public final ActivityResultLauncher<Intent> detailLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeResultCallback(this,
            0));
    /**
     * Registered as a field initializer, which meets the rule that registerForActivityResult runs
     * before the fragment is created; onClick hands it to launchAfterAd.
     */
    public final ActivityResultLauncher<Intent> addAppLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeResultCallback(this,
                    1));
    public final ActivityResultLauncher<Intent> trashLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeResultCallback(this,
                    2));
}
