/*
 * Shows a searchable list of apps that lives in the activity-scoped SearchViewModel, and handles
 * ad consent and interstitial loading alongside it. A key passed in the arguments seeds the text
 * field. Each performSearch copies the trimmed field text into searchKey and asks the view model
 * for results, but the list is drawn only when searchResults emits. Past keys from keySearches
 * feed the field's autocomplete dropdown. Once consent allows ad requests, loadAds starts one
 * interstitial load, and adsStarted, interstitialLoading and interstitialAd keep that from
 * repeating.
 */
package com.dorlalin.prilock.fragments.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.textfield.TextInputLayout
import com.dorlalin.prilock.R
import com.dorlalin.prilock.activities.app.DetailAppActivity
import com.dorlalin.prilock.utils.ProtectUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.function.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdSetting
import unnamed.AppAdapter
import unnamed.GoogleMobileAdsConsentManager
import unnamed.SearchViewModel

class SearchFragment : Fragment() {
	/**
	 * Scoped to the host activity, so adSetting and the LiveData outlive this fragment and are
	 * shared with any other fragment of that activity that asks for the same view model.
	 */
	private val viewModel by activityViewModels<SearchViewModel>()
	/**
	 * Holds the last trimmed field text. onCreate seeds it from the "arg_key_search" argument, and
	 * it is overwritten before every search.
	 */
	private var searchKey: String = ""
	private lateinit var layoutEdtSearch: TextInputLayout
	lateinit var edtSearch: AutoCompleteTextView
	private lateinit var appsRecycler: RecyclerView
	private lateinit var noDataLayout: ConstraintLayout
	private var searchAdapter: AppAdapter? = null
	
	private var consentManager: GoogleMobileAdsConsentManager? = null
	/**
	 * loadAds reads this with getAndSet, so the request configuration and interstitial load run at
	 * most once per fragment instance, even when both the consent callback and the direct check
	 * call loadAds.
	 */
	private val adsStarted = AtomicBoolean(false)
	
	private var interstitialAd: InterstitialAd? = null
	/**
	 * Set while a load is pending. Together with interstitialAd it stops a second load from
	 * starting, and both load callbacks clear it.
	 */
	private var interstitialLoading: Boolean = false
	
	/**
	 * Registered as a property initializer, before the fragment is created. The callback ignores
	 * the result code, so the list reloads every time the detail screen closes.
	 */
	private val detailLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { performSearch() }
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.getString("arg_key_search")?.let { searchKey = it }
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		val root = inflater.inflate(R.layout.fragment_search, container, false)
		val toolbar: Toolbar = root.findViewById(R.id.toolbar)!!
		
		layoutEdtSearch = root.findViewById(R.id.layout_edt_search)!!
		edtSearch = root.findViewById(R.id.edt_search)!!
		// The requested search goes into the field, which the first search below reads.
		edtSearch.setText(searchKey)
		appsRecycler = root.findViewById(R.id.rv_apps)!!
		noDataLayout = root.findViewById(R.id.layout_no_data)!!
		
		// Observed with the view lifecycle, so the observer goes away with the view. Each emission
		// rebuilds the dropdown adapter from the trimmed keys.
		viewModel.keySearches.observe(viewLifecycleOwner) { dbItems ->
			searchKey = edtSearch.text.toString().trim()
			edtSearch.setAdapter(ArrayAdapter(
				edtSearch.context, R.layout.item_search, R.id.tv_key, ArrayList<String>().apply{
					for(item in dbItems) {
						add(item.key.toString().trim())
					}
				}
			))
		}
		
		// Every emission builds a new AppAdapter instead of updating the old one. The empty-state
		// layout and the list are shown exclusively, so an empty result shows only noDataLayout.
		viewModel.searchResults.observe(viewLifecycleOwner) { apps ->
			searchAdapter = AppAdapter().also {
				it.context = root.context
				it.apps = apps
				// Tapping an app opens the detail screen with the app's bundle under
				// "ARG_APP_UPDATE", using the launcher above.
				it.listener = Consumer { app ->
					detailLauncher.launch(Intent(root.context, DetailAppActivity::class.java).putExtra("ARG_APP_UPDATE", app.toBundle()))
				}
				appsRecycler.adapter = it
			}
			noDataLayout.isVisible = apps.isEmpty()
			appsRecycler.isVisible = apps.isNotEmpty()
		}
		
		val context = context
		if (context != null) {
			viewModel.loadDatabase(context)
		}
		
		performSearch()
		
		// Attached only after setText and the first search, so the initial text does not fire an
		// extra search. Typed changes search without hiding the keyboard.
		edtSearch.addTextChangedListener(afterTextChanged = {
			performSearch(false)
		})
		
		layoutEdtSearch.editText?.setOnFocusChangeListener { _, focused ->
		    if (focused) {
		        edtSearch.showDropDown()
		    }
		}
		
		// Any editor action runs a full search that hides the keyboard. Returning true consumes
		// the action.
		edtSearch.setOnEditorActionListener { _, _, _ ->
			performSearch()
			true
		}
		
		val activity = activity
		if(activity != null) {
			if(consentManager == null) consentManager = GoogleMobileAdsConsentManager.getInstance(activity)
			
			if(viewModel.adSetting == null) {
				viewModel.adSetting = AdSetting(activity)
			}
			
			// Once an earlier loadAds has marked ads initialized in the shared AdSetting, consent
			// gathering is skipped.
			if(viewModel.adSetting?.isMobileAdsInitialized() ?: false) {
				loadAds()
			}else{
				consentManager?.let { manager ->
					manager.gatherConsent(activity) {
						if(manager.consentInformation.canRequestAds()) {
							loadAds()
						}
					}
					// Consent may already be available without waiting for the form
					if(manager.consentInformation.canRequestAds()) {
						loadAds()
					}
				}
			}
		}
		return root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		performSearch()
	}
	
	/**
	 * Marks ads initialized before the once-only guard, so later fragment instances take the
	 * direct path in onCreateView. Only the first call goes on to set the request configuration
	 * and start the interstitial load.
	 */
	fun loadAds() {
		val context = context
		if(context != null) {
			if(viewModel.adSetting == null) {
				viewModel.adSetting = AdSetting(context)
			}
			viewModel.adSetting?.setMobileAdsInitialized(true)
		}
		
		if(adsStarted.getAndSet(true)) {
		    return
		}
		
		val testDeviceIds = mutableListOf<String>().apply{
		    addAll(emptyList())
		}
		
		MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
		// The work hops back to Main, so loadInterstitialAd runs on the main thread, where the
		// Mobile Ads load call is expected.
		CoroutineScope(Dispatchers.IO).launch {
			withContext(Dispatchers.Main) {
				loadInterstitialAd()
			}
		}
	}
	
	/** Run on the main thread once the ads SDK is set up: fetches the first interstitial. */
	fun refreshContent() {
		loadInterstitialAd()
	}
	
	fun loadInterstitialAd() {
		var interstitialId = ""
		// Returns early while a load is pending or an ad is already held. A failed load clears
		// only the pending flag, so a later call can retry.
		if(interstitialLoading || interstitialAd != null) return
		val context = context
		if(context != null) {
			interstitialLoading = true
			val adRequest = AdRequest.Builder().build()
			try {
				interstitialId = ProtectUtil.INSTANCE.decrypt("w3ZXacpoO1yVB9O6LBwdmi+vqr3r9Hnz6nMd4OyD3bJtENJ2cohvrOz7Sv+PrKQf",
				    ProtectUtil.INSTANCE.getKey(ProtectUtil.INSTANCE.getKEY_INTERSTITIAL()))
			}catch(e: Exception){}
			InterstitialAd.load(context, interstitialId, adRequest,
				object: InterstitialAdLoadCallback() {
					override fun onAdLoaded(ad: InterstitialAd) {
						interstitialLoading = false
						interstitialAd = ad
					}
					override fun onAdFailedToLoad(adError: LoadAdError) {
						interstitialLoading = false
					}
				})
		}
	}
	
	/** hideKeyboard is false while the user types, so the field keeps its focus and keyboard. */
	@JvmOverloads
	fun performSearch(hideKeyboard: Boolean = true) {
		val context = context
		if(context != null) {
		    // The field is read on every call, so searchKey always matches what is displayed.
		    // Nothing happens while the fragment is detached.
		    searchKey = edtSearch.text.toString().trim()
		    if(hideKeyboard) {
		        edtSearch.clearFocus()
		        val imm = edtSearch.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		        imm.hideSoftInputFromWindow(edtSearch.windowToken, 0)
		    }
			
			viewModel.loadResults(context, searchKey)
		}
	}
}
