/*
 * Drives the password analysis screen: it binds the progress ring, the safe, weak and risk counts
 * and the app list, and puts an optional interstitial ad in front of the add-app screen.
 * onCreateView loads apps from AppRepository into the ItemList view model and publishes them to
 * its LiveData, which ResultCallback observes. It then starts the ads SDK, either at once when
 * AdSetting reports it initialized or through GoogleMobileAdsConsentManager. initAds launches
 * AdsInitializer on the IO dispatcher, and refreshContent calls loadInterstitialAd, which starts
 * no new load while one is requested or an ad is held. A click on the add button goes through
 * showInterstitialThen, which either shows the ad and hands the intent to
 * InterstitialContentCallback, or launches AddAppActivity at once and asks for the next ad.
 */
package com.dorlalin.prilock.fragments.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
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

import unnamed.ActivityResultHandler;
import unnamed.AdSetting;
import unnamed.AdsInitializer;
import unnamed.AppRepository;
import unnamed.AppViewModel;
import unnamed.ConsentListener;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.InterstitialContentCallback;
import unnamed.InterstitialLoadCallback;
import unnamed.ItemList;
import unnamed.ResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AnalysisFragment extends Fragment implements View.OnClickListener {
   /**
    * Both view models come from the host activity's ViewModelStore on first use, so they outlive
    * this fragment's view and survive its recreation.
    */
   public final ViewModelLazy appViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
   public final ViewModelLazy analysisViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ItemList.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
   /**
    * getAndSet reads and sets in one atomic step, so two calls to initAds, even on different
    * threads, cannot both see false.
    */
   public final AtomicBoolean adsStarted = new AtomicBoolean(false);
   public final ActivityResultLauncher<Intent> addAppLauncher;
   public RecyclerView appsRecyclerView;
   public GoogleMobileAdsConsentManager consentManager;
   public ImageView filterButton;
   public final ActivityResultLauncher<Intent> detailLauncher;
   public ImageView imgAdd;
   public InterstitialAd interstitialAd;
   /**
    * Set when a load starts; together with interstitialAd it keeps loadInterstitialAd from
    * starting a second load.
    */
   public boolean interstitialRequested;
   public LinearLayout layoutRisk;
   public LinearLayout layoutSafe;
   public LinearLayout layoutWeak;
   public CircularProgressBar progressBar;
   public TextView progressText;
   public TextView percentText;
   public TextView riskCountText;
   public TextView safeCountText;
   public TextView weakCountText;

   public AnalysisFragment() {
      // registerForActivityResult has to be called before the fragment is created, which
      // registering in the constructor satisfies; the 0 and 1 passed to ActivityResultHandler tell
      // the two handlers apart.
      this.addAppLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
      this.detailLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
   }

   public final ItemList getAnalysisViewModel() {
      return (ItemList)this.analysisViewModelDelegate.getValue();
   }

   public final void initAds() {
      Context context = this.getContext();
      if (context != null) {
         ItemList viewModel = this.getAnalysisViewModel();
         // The AdSetting is created once and kept on the view model, and later calls reuse it.
         if (viewModel.adSetting == null) {
            viewModel.adSetting = new AdSetting(context);
         }

         AdSetting adSetting = viewModel.adSetting;
         if (adSetting != null) {
            // This is the flag onCreateView reads through isMobileAdsInitialized, so later views
            // of this screen call initAds directly instead of going through consent again.
            adSetting.setMobileAdsInitialized(true);
         }
      }

      // Start the ads SDK only once per fragment
      if (!this.adsStarted.getAndSet(true)) {
         // The test device list ends up empty, so the request configuration marks no device as a
         // test device.
         ArrayList list = new ArrayList<>();
         List<String> defaults = Collections.emptyList();
         list.clear();
         list.addAll(defaults);
         MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).build());
         // AdsInitializer runs in a new scope on the IO dispatcher, so starting the SDK does not
         // block the calling thread.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitializer(this));
      }
   }

   /** Run on the main thread once the ads SDK is set up: fetches the first interstitial. */
   public final void refreshContent() {
      this.loadInterstitialAd();
   }

   public final void loadInterstitialAd() {
      Context context = this.getContext();
      // For example, a second click before the first ad arrives finds interstitialRequested
      // already true and starts nothing here.
      if (context != null && !this.interstitialRequested && this.interstitialAd == null) {
         this.interstitialRequested = true;
         AdRequest adRequest = new AdRequest.Builder().build();

         String adUnitId = "";
         // The ad unit id is decrypted at run time with the interstitial key from ProtectUtil; if
         // decryption throws, the exception is dropped and the load below still runs with adUnitId
         // as first set.
         try {
            ProtectUtil util = ProtectUtil.INSTANCE;
            adUnitId = util.decrypt("w3ZXacpoO1yVB9O6LBwdmte/B86w/dQLvq7DGN3GU+HU47uJMnq9MsRbtbAFQ6Sa", util.getKey(util.getKEY_INTERSTITIAL()));
         } catch (Exception e) {
         }

         // The outcome of the load is reported to InterstitialLoadCallback, which is built with
         // this fragment.
         InterstitialAd.load(context, adUnitId, adRequest, new InterstitialLoadCallback(0, this));
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_analysis, parent, false);
      Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
      this.imgAdd = (ImageView)view.findViewById(R.id.img_add_app);
      ImageView button = this.imgAdd;
      // This works like a Kotlin lateinit check: a missing view throws
      // UninitializedPropertyAccessException here rather than failing later with a null pointer.
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("imgAdd");
         throw null;
      }

      button.setOnClickListener(this);
      this.progressBar = (CircularProgressBar)view.findViewById(R.id.pr_analysis);
      this.progressText = (TextView)view.findViewById(R.id.tv_progress);
      this.percentText = (TextView)view.findViewById(R.id.tv_percent);
      this.layoutSafe = (LinearLayout)view.findViewById(R.id.layout_safe_quantity);
      this.layoutWeak = (LinearLayout)view.findViewById(R.id.layout_weak_quantity);
      this.layoutRisk = (LinearLayout)view.findViewById(R.id.layout_risk_quantity);
      this.safeCountText = (TextView)view.findViewById(R.id.tv_safe_quantity);
      this.weakCountText = (TextView)view.findViewById(R.id.tv_weak_quantity);
      this.riskCountText = (TextView)view.findViewById(R.id.tv_risk_quantity);
      this.filterButton = (ImageView)view.findViewById(R.id.img_filter);
      button = this.filterButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("imgFilter");
         throw null;
      }

      button.setOnClickListener(this);
      this.appsRecyclerView = (RecyclerView)view.findViewById(R.id.rv_apps);
      // Observing with the view lifecycle owner drops the observer when the view is destroyed, so
      // a recreated view does not leave a second live observer; the list set just below reaches it
      // once the view is started.
      this.getAnalysisViewModel().itemsLiveData.observe(this.getViewLifecycleOwner(), new ResultCallback(0, this));
      Context context = this.getContext();
      if (context != null) {
         ItemList viewModel = this.getAnalysisViewModel();
         // The queried apps are kept on the view model as items and also published, so anything
         // observing itemsLiveData gets the same list.
         ArrayList apps = viewModel.items = AppRepository.queryApps(new AppRepository(context), null, 0, 3);
         viewModel.itemsLiveData.setValue(apps);
      }

      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         // The consent manager is fetched once per fragment and reused when the view is created
         // again.
         if (this.consentManager == null) {
            this.consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(activity);
         }

         ItemList viewModel = this.getAnalysisViewModel();
         if (viewModel.adSetting == null) {
            viewModel.adSetting = new AdSetting(activity);
         }

         AdSetting adSetting = viewModel.adSetting;
         boolean adsAllowed;
         if (adSetting != null) {
            adsAllowed = adSetting.isMobileAdsInitialized();
         } else {
            adsAllowed = false;
         }

         // When AdSetting already records an initialized SDK, consent is skipped. Otherwise
         // consent is gathered, and if the consent information already allows ad requests, initAds
         // also runs here at once; adsStarted stops any later call from starting the SDK again.
         if (adsAllowed) {
            this.initAds();
         } else {
            GoogleMobileAdsConsentManager manager = this.consentManager;
            if (manager != null) {
               manager.gatherConsent(activity, new ConsentListener(0, manager, this));
               if (manager.consentInformation.canRequestAds()) {
                  this.initAds();
               }
            }
         }
      }

      return view;
   }

   @Override
   public final void onClick(View view) {
      ImageView addButton = this.imgAdd;
      if (addButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("imgAdd");
         throw null;
      }

      // Clicks are told apart by comparing the clicked view with the two bound image views.
      if (Intrinsics.areEqual(view, addButton)) {
         Context context = this.getContext();
         if (context != null) {
            Intent intent = new Intent(context, AddAppActivity.class);
            this.showInterstitialThen(this.addAppLauncher, intent);
         }
      } else {
         ImageView filter = this.filterButton;
         if (filter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgFilter");
            throw null;
         }

         Intrinsics.areEqual(view, filter);
      }

   }

   // Shows a loaded interstitial before launching the intent; without one the intent is launched right away
   public final void showInterstitialThen(ActivityResultLauncher<Intent> launcher, Intent intent) {
      InterstitialAd loadedAd = this.interstitialAd;
      boolean showAd = false;
      if (loadedAd != null) {
         // An ad is shown only when one is loaded and AdSetting.canShowAds allows it; with no
         // AdSetting nothing is shown.
         AdSetting adSetting = this.getAnalysisViewModel().adSetting;
         if (adSetting != null) {
            showAd = adSetting.canShowAds();
         }
      }

      if (showAd) {
         InterstitialAd ad = this.interstitialAd;
         if (ad != null) {
            // The intent and launcher go to InterstitialContentCallback because, once show() is
            // called, this method returns without launching anything.
            ad.setFullScreenContentCallback(new InterstitialContentCallback(this, intent, launcher, 0));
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

         // Without an activity the ad cannot be shown, so the intent is launched directly.
         if (launcher != null) {
            launcher.launch(intent);
         }
      } else {
         // With no showable ad the screen opens at once. Then, if no ad is held and consent allows
         // ad requests, a load starts so the next click can show one; an ad that is held but
         // blocked by canShowAds starts no new load.
         if (launcher != null) {
            launcher.launch(intent);
         }

         if (this.interstitialAd == null) {
            boolean canRequestAds = false;
            GoogleMobileAdsConsentManager manager = this.consentManager;
            if (manager != null) {
               canRequestAds = manager.consentInformation.canRequestAds();
            }

            if (canRequestAds) {
               this.loadInterstitialAd();
            }
         }
      }

   }
}
