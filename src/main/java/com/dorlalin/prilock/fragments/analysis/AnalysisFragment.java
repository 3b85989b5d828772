package com.dorlalin.prilock.fragments.analysis;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.dorlalin.pircularprogressbar.CircularProgressBar;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.AddAppActivity;
import com.dorlalin.prilock.utils.ProtectUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityResultHandler;
import unnamed.AdsInitializer;
import unnamed.AppRepository;
import unnamed.AppViewModel;
import unnamed.AppsObserver;
import unnamed.ConsentListener;
import unnamed.FragmentViewModelProducer;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.InterstitialContentCallback;
import unnamed.InterstitialLoadCallback;
import unnamed.ItemList;
import unnamed.av;
import unnamed.d3;
import unnamed.eb3;
import unnamed.f3;
import unnamed.gp0;
import unnamed.kz;
import unnamed.o2;
import unnamed.qz;
import unnamed.s70;
import unnamed.tr;
import unnamed.u70;
import unnamed.v41;
import unnamed.v5;
import unnamed.vf2;
import unnamed.wp0;
import unnamed.z62;

/**
 * Shows the stored apps and their breach analysis. It adds an "add app" screen behind an optional
 * interstitial, with ads gated on consent.
 */
public final class AnalysisFragment extends qz implements View.OnClickListener {
   public final f3 appViewModelDelegate = new f3(gp0.a(AppViewModel.class), new FragmentViewModelProducer(this, 0), new FragmentViewModelProducer(this, 2), new FragmentViewModelProducer(this, 1));
   public final f3 analysisViewModelDelegate = new f3(gp0.a(ItemList.class), new FragmentViewModelProducer(this, 3), new FragmentViewModelProducer(this, 5), new FragmentViewModelProducer(this, 4));
   public final AtomicBoolean adsStarted = new AtomicBoolean(false);
   public final kz addAppLauncher;
   public RecyclerView appsRecyclerView;
   public GoogleMobileAdsConsentManager consentManager;
   public ImageView filterButton;
   public final kz filterLauncher;
   public ImageView imgAdd;
   public s70 interstitialAd;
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
      // Both launchers are created at construction, so they already exist when a click uses them.
      this.addAppLauncher = (kz)this.X(new o2(1), new ActivityResultHandler(this, 0));
      this.filterLauncher = (kz)this.X(new o2(1), new ActivityResultHandler(this, 1));
   }

   public final ItemList getAnalysisViewModel() {
      return (ItemList)this.analysisViewModelDelegate.getValue();
   }

   public final void initAds() {
      Context context = this.t();
      if (context != null) {
         ItemList viewModel = this.getAnalysisViewModel();
         // The owner is created once and kept on the view model, and later calls reuse it.
         if (viewModel.owner == null) {
            viewModel.owner = new f3(context);
         }

         f3 owner = viewModel.owner;
         if (owner != null) {
            owner.g(true);
         }
      }

      // Start the ads SDK only once per fragment
      if (!this.adsStarted.getAndSet(true)) {
         ArrayList list = new ArrayList<>();
         av defaults = av.f;
         list.clear();
         list.addAll(defaults);
         MobileAds.b(new wp0(list));
         vf2.k(z62.d(tr.b), new AdsInitializer(this, null));
      }
   }

   public final void loadInterstitialAd() {
      Context context = this.t();
      // A second load is skipped while a request is marked or an ad is already held.
      if (context != null && !this.interstitialRequested && this.interstitialAd == null) {
         this.interstitialRequested = true;
         eb3 requestBuilder = new eb3(2);
         d3 adRequest = new d3(requestBuilder);

         String str = "";
         try {
            ProtectUtil util = ProtectUtil.INSTANCE;
            str = util.decrypt("w3ZXacpoO1yVB9O6LBwdmte/B86w/dQLvq7DGN3GU+HU47uJMnq9MsRbtbAFQ6Sa", util.getKey(util.getKEY_INTERSTITIAL()));
         } catch (Exception e) {
         }

         s70.a(context, str, adRequest, new InterstitialLoadCallback(0, this));
      }

   }

   @Override
   public final View I(LayoutInflater inflater, ViewGroup parent) {
      u70.l(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_analysis, parent, false);
      Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
      this.imgAdd = (ImageView)view.findViewById(R.id.img_add_app);
      ImageView button = this.imgAdd;
      // A missing view throws here, so the layout must provide img_add_app. The same holds for
      // img_filter below.
      if (button == null) {
         u70.F("imgAdd");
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
         u70.F("imgFilter");
         throw null;
      }

      button.setOnClickListener(this);
      this.appsRecyclerView = (RecyclerView)view.findViewById(R.id.rv_apps);
      // The observer is registered before the list is set, so the first list reaches the screen.
      this.getAnalysisViewModel().appWithBreaches.d(this.y(), new AppsObserver(0, this));
      Context context = this.t();
      if (context != null) {
         ItemList viewModel = this.getAnalysisViewModel();
         // The queried list is kept on the view model and also pushed to the observer.
         ArrayList apps = viewModel.apps = AppRepository.queryApps$default(new AppRepository(context), null, 0, 3);
         viewModel.appWithBreaches.g(apps);
      }

      v5 activity = this.q();
      if (activity != null) {
         if (this.consentManager == null) {
            this.consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(activity);
         }

         ItemList viewModel = this.getAnalysisViewModel();
         if (viewModel.owner == null) {
            viewModel.owner = new f3(activity);
         }

         f3 owner = viewModel.owner;
         boolean adsAllowed;
         if (owner != null) {
            adsAllowed = owner.c();
         } else {
            adsAllowed = false;
         }

         // If ads are already allowed, the SDK starts at once. Otherwise consent is gathered.
         // initAds also runs right away when the consent info already permits requests, so it may
         // be reached twice.
         if (adsAllowed) {
            this.initAds();
         } else {
            GoogleMobileAdsConsentManager manager = this.consentManager;
            if (manager != null) {
               manager.gatherConsent(activity, new ConsentListener(0, manager, this));
               if (manager.consentInformation.a()) {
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
         u70.F("imgAdd");
         throw null;
      }

      // Only the add button leads anywhere. The filter comparison has no effect.
      if (u70.c(view, addButton)) {
         Context context = this.t();
         if (context != null) {
            Intent intent = new Intent(context, AddAppActivity.class);
            this.showInterstitialThen(this.addAppLauncher, intent);
         }
      } else {
         ImageView filter = this.filterButton;
         if (filter == null) {
            u70.F("imgFilter");
            throw null;
         }

         u70.c(view, filter);
      }

   }

   // Shows a loaded interstitial before launching the intent; without one the intent is launched right away
   public final void showInterstitialThen(kz launcher, Intent intent) {
      s70 loadedAd = this.interstitialAd;
      boolean showAd = false;
      if (loadedAd != null) {
         f3 owner = this.getAnalysisViewModel().owner;
         if (owner != null) {
            showAd = owner.d();
         }
      }

      if (showAd) {
         s70 ad = this.interstitialAd;
         if (ad != null) {
            ad.b(new InterstitialContentCallback(this, intent, launcher, 0));
         }

         v5 activity = this.q();
         if (activity != null) {
            s70 shownAd = this.interstitialAd;
            v41 shown;
            if (shownAd != null) {
               shownAd.c(activity);
               shown = v41.a;
            } else {
               shown = null;
            }

            // When the ad was shown, the launch is left to the content callback. Without an
            // activity, the intent is launched immediately instead.
            if (shown != null) {
               return;
            }
         }

         if (launcher != null) {
            launcher.a(intent);
         }
      } else {
         // With no ad to show, the intent is launched first. The next interstitial is requested
         // only when consent permits ad requests.
         if (launcher != null) {
            launcher.a(intent);
         }

         if (this.interstitialAd == null) {
            boolean canRequestAds = false;
            GoogleMobileAdsConsentManager manager = this.consentManager;
            if (manager != null) {
               canRequestAds = manager.consentInformation.a();
            }

            if (canRequestAds) {
               this.loadInterstitialAd();
            }
         }
      }

   }
}
