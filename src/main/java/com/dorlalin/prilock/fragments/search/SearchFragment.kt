package com.dorlalin.prilock.fragments.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.textfield.TextInputLayout
import com.dorlalin.prilock.R
import com.dorlalin.prilock.utils.ProtectUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdLoadError
import unnamed.AdLoadRequest
import unnamed.AdRequestBuilder
import unnamed.AppAdapter
import unnamed.AppInterstitialAd
import unnamed.ConsentInfo
import unnamed.FragmentHost
import unnamed.GoogleMobileAdsConsentManager
import unnamed.InterstitialCallback
import unnamed.SearchViewModel
import unnamed.StartForResultContract
import unnamed.TestDeviceConfiguration
import unnamed.TestDevices

class SearchFragment : FragmentHost() {
	private val viewModel by activityViewModels<SearchViewModel>()
	private var searchKey: String = ""
	private lateinit var layoutEdtSearch: TextInputLayout
	private lateinit var edtSearch: AutoCompleteTextView
	private lateinit var appsRecycler: RecyclerView
	private lateinit var noDataLayout: ConstraintLayout
	private var searchAdapter: AppAdapter? = null
	
	private var adHelper: GoogleMobileAdsConsentManager? = null
	/**
	 * Set by the first loadAds call, so ad setup runs at most once for this fragment even when
	 * several paths call loadAds.
	 */
	private val adsStarted = AtomicBoolean(false)
	
	private var interstitialAd: AppInterstitialAd? = null
	private var interstitialLoading: Boolean = false
	
	private val resultLauncher =
		registerForActivityResult(StartForResultContract()) { }
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The argument is optional; without it searchKey stays as initialised.
		arguments?.getString("arg_key_search")?.let { searchKey = it }
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
	): View {
		val v = inflater.inflate(R.layout.fragment_search, container, false)
		val toolbar: Toolbar = v.findViewById(R.id.toolbar)
		
		layoutEdtSearch = v.findViewById(R.id.layout_edt_search)
		edtSearch = v.findViewById(R.id.edt_search)
		appsRecycler = v.findViewById(R.id.rv_apps)
		noDataLayout = v.findViewById(R.id.layout_no_data)
		
		viewModel.keySearches.observe(viewLifecycleOwner) { dbItems ->
			searchKey = edtSearch.text.toString().trim()
			// A new adapter is built on every emission, so the dropdown always shows the latest
			// stored keys, trimmed.
			edtSearch.setAdapter(ArrayAdapter(
				edtSearch.context, R.layout.item_search, R.id.tv_key, ArrayList<String>().apply{
					for(item in dbItems) {
						add(item.key.toString().trim())
					}
				}
			))
		}
		
		viewModel.searchResults.observe(viewLifecycleOwner) { apps ->
			noDataLayout.isVisible = apps.isEmpty()
			appsRecycler.isVisible = apps.isNotEmpty()
		}
		
		val context = context
		if (context != null) {
			viewModel.loadDatabase(context)
		}
		
		// The first search runs before the text listener is attached, so the initial text is
		// searched once here.
		performSearch()
		
		edtSearch.addTextChangedListener(afterTextChanged = {
			performSearch()
		})
		
		layoutEdtSearch.editText?.setOnFocusChangeListener { _, focused ->
		    if (focused) {
		        edtSearch.showDropDown()
		    }
		}
		
		edtSearch.setOnEditorActionListener { _, _, _ ->
			performSearch()
			true
		}
		
		val activity = activity
		if(activity != null) {
			if(adHelper == null) adHelper = GoogleMobileAdsConsentManager.getInstance(activity)
			
			if(viewModel.consentInfo == null) {
				viewModel.consentInfo = ConsentInfo(activity)
			}
			
			// A stored consent flag goes straight to loading ads; otherwise consent is gathered
			// first.
			if(viewModel.consentInfo?.isAdsAllowed() ?: false) {
				loadAds()
			}else{
				adHelper?.let { helper ->
					helper.gatherConsent(activity) {
						if(helper.consentInformation.canRequestAds()) {
							loadAds()
						}
					}
					// Consent may already be available without waiting for the form
					if(helper.consentInformation.canRequestAds()) {
						loadAds()
					}
				}
			}
		}
		return v
	}
	
	override fun onViewCreated(view: View) {
		performSearch()
	}
	
	fun loadAds() {
		val context = context
		if(context != null) {
			if(viewModel.consentInfo == null) {
				viewModel.consentInfo = ConsentInfo(context)
			}
			// Consent is recorded on every call, before the once-only guard below.
			viewModel.consentInfo?.setAdsAllowed(true)
		}
		
		// getAndSet lets only the first caller through; later calls return here.
		if(adsStarted.getAndSet(true)) {
		    return
		}
		
		val testDeviceIds = mutableListOf<String>().apply{
		    addAll(TestDevices.ids)
		}
		
		MobileAds.b(TestDeviceConfiguration(testDeviceIds))
		CoroutineScope(Dispatchers.IO).launch {
			withContext(Dispatchers.Main) {
				loadInterstitialAd()
			}
		}
	}
	
	fun loadInterstitialAd() {
		var interstitialId = ""
		// Skips while a load is in flight or an ad is held; both callbacks clear
		// interstitialLoading, so a failed load allows a later retry.
		if(interstitialLoading || interstitialAd != null) return
		val context = context
		if(context != null) {
			interstitialLoading = true
			val adRequest = AdLoadRequest(AdRequestBuilder())
			try {
				interstitialId = ProtectUtil.decrypt("w3ZXacpoO1yVB9O6LBwdmi+vqr3r9Hnz6nMd4OyD3bJtENJ2cohvrOz7Sv+PrKQf",
				    ProtectUtil.getKey(ProtectUtil.KEY_INTERSTITIAL))
			}catch(e: Exception){}
			AppInterstitialAd.load(context, interstitialId, adRequest,
				object: InterstitialCallback() {
					override fun onAdLoaded(ad: AppInterstitialAd) {
						interstitialLoading = false
						interstitialAd = ad
					}
					override fun onAdFailedToLoad(adError: AdLoadError) {
						interstitialLoading = false
					}
				})
		}
	}
	
	fun performSearch() {
		val context = context
		// Does nothing while the fragment has no context.
		if(context != null) {
		    searchKey = edtSearch.text.toString().trim()
		    edtSearch.clearFocus()
		    val imm = edtSearch.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		    imm.hideSoftInputFromWindow(edtSearch.windowToken, 0)
			
			viewModel.loadResults(context, searchKey)
		}
	}
}
