/*
 * Shows the password entries held in the trash, lets the user search them, select several, and
 * either delete them for good or restore them to the main app list. searchApps reads unexpired
 * trash rows joined with their category from SQLite into trashViewModel.apps and publishes the
 * same list through appsLiveData, whose observer is registered in onCreate. Selection mode,
 * toggled by onClick, marks items on that shared list. Delete and restore then walk it, change the
 * database, prune it and republish. onCreate wires the views and listeners, runs the first search,
 * then starts the ads setup either directly or after consent is gathered.
 */
package com.dorlalin.prilock.activities.apptrash

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import android.icu.util.Calendar
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toolbar

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.textfield.TextInputLayout
import com.dorlalin.prilock.R
import com.dorlalin.prilock.utils.ProtectUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AdSetting
import unnamed.AppRepository
import unnamed.AppTrashAdapter
import unnamed.AppTrashItem
import unnamed.AppTrashItemDecoration
import unnamed.AppTrashRepository
import unnamed.AppTrashViewModel
import unnamed.AppsListHandler
import unnamed.CategoryEntry
import unnamed.EditorActionHandler
import unnamed.FocusChangeHandler
import unnamed.GoogleMobileAdsConsentManager
import unnamed.ObserverAdapter
import unnamed.SearchTextWatcher
import unnamed.SwipeCallback
import unnamed.TaskRunnable
import unnamed.TrashConsentListener

/**
 * Acts as its own click and checked-change listener, so onClick and onCheckedChanged tell the
 * source apart by comparing the view with the stored fields.
 */
class AppTrashActivity : AppCompatActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * Holds 0, so the delete and restore flags built as DEFAULT_FLAG == 1 start out false.
         */
        const val DEFAULT_FLAG = 0
    }

    lateinit var layoutToolbarMain: ConstraintLayout
    lateinit var imgBack: ImageView
    lateinit var imgSelect: ImageView

    lateinit var layoutToolbarSelect: ConstraintLayout
    lateinit var chkSelectAll: CheckBox
    lateinit var imgDone: ImageView

    lateinit var layoutContent: ConstraintLayout
    lateinit var layoutEdtSearch: TextInputLayout
    lateinit var edtSearch: AutoCompleteTextView

    lateinit var rvApps: RecyclerView
    lateinit var layoutBottomAction: ConstraintLayout
    lateinit var tvRestoreSelected: TextView
    lateinit var tvNumberSelected: TextView
    lateinit var tvDeleteSelected: TextView


    lateinit var layoutNoPasswordDeleted: ConstraintLayout

    /**
     * Never assigned in this class; every use goes through ?., so selection-mode changes are
     * skipped while it is null.
     */
    var appAdapter: AppTrashAdapter? = null
    /**
     * Replaced with a new instance each time setItemTouchDisabled(false) runs; disabling only
     * detaches the current one from the list.
     */
    var itemTouchHelper: ItemTouchHelper? = null
    lateinit var adViewContainer: FrameLayout
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    var interstitialAd: InterstitialAd? = null
    /**
     * True only while an interstitial load is in flight; both load callbacks reset it.
     */
    var interstitialRequested = false

    /**
     * Created with the activity instance and shared by all methods: it holds the lazily made
     * repositories, the ad setting and the loaded trash list.
     */
    val trashViewModel: AppTrashViewModel = AppTrashViewModel()

    /**
     * Lets initAds set the request configuration and start the SDK at most once per activity, even
     * when both onCreate and the consent path call it.
     */
    val adsInitialized = AtomicBoolean(false)

    /**
     * Registered as a field initializer so the registration happens before the activity is
     * started, as the result API requires.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The detail restored or deleted its row: the list reloads and Home refreshes its counters.
        if (result.resultCode == RESULT_OK) {
            searchApps()
            setResult(RESULT_OK)
        }
    }

    /**
     * Records the initialized flag in AdSetting before the once-only check, so a later onCreate
     * takes the direct initAds path instead of gathering consent first.
     */
    fun initAds() {

        if (trashViewModel.adSetting == null) {
            trashViewModel.adSetting = AdSetting(this)
        }
        trashViewModel.adSetting?.setMobileAdsInitialized(true)

        if (adsInitialized.getAndSet(true)) return

        // The list is cleared and filled from an empty list, so the configuration is built with no
        // test device ids.
        val testDeviceIds: MutableList<String> = mutableListOf()
        val deviceIdList = emptyList<String>()
        testDeviceIds.clear()
        testDeviceIds.addAll(deviceIdList)
        val configuration: RequestConfiguration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)

        // Initialization runs on the IO dispatcher; its completion callback posts a TaskRunnable
        // back to the main thread because UI work cannot run on the background thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Initialize the Mobile Ads SDK on a background thread
            MobileAds.initialize(this@AppTrashActivity) { runOnUiThread(TaskRunnable(2, this@AppTrashActivity)) }
        }
    }

    /**
     * Only loads and caches an interstitial; it returns at once while a load is pending or an ad
     * is already held, so at most one request is outstanding.
     */
    fun showInterstitialAd() {
        if (interstitialRequested || interstitialAd != null) {
            return
        }

        interstitialRequested = true

        val adRequest: AdRequest = AdRequest.Builder().build()
        var adUnitId = ""
        // Any exception from decryption leaves adUnitId as an empty string, and the load below
        // still runs with it.
        try {
            adUnitId = ProtectUtil.INSTANCE.decrypt(
                "w3ZXacpoO1yVB9O6LBwdmuyiAewUByMB3NV9pIdnLsgi+ncevMyB1ZQRYh278WHz",
                ProtectUtil.INSTANCE.getKey(ProtectUtil.INSTANCE.getKEY_INTERSTITIAL())
            )
        } catch (e: Exception) {
            // Keep the empty ad unit id when decryption fails
        }

        InterstitialAd.load(
            this,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                // Stores the loaded ad, so later calls return early at the guard while it is kept.
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialRequested = false
                    interstitialAd = ad
                }

                // Clears the pending flag without storing an ad, so the next call may try again.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialRequested = false
                }
            }
        )
    }

    /**
     * Runs synchronously on the caller's thread and sets appsLiveData.value, which LiveData allows
     * only on the main thread.
     */
    fun searchApps() {
        // Save search keyword
        searchKeyword = edtSearch.getText().toString().trim()
        edtSearch.clearFocus()
        this.hideKeyboard(edtSearch)
        val keyword: String = searchKeyword

        // Creates the trash repository on first use; delete and restore in onClick depend on this,
        // since they skip all work while the repository is still null.
        if (trashViewModel.database == null) {
            trashViewModel.database = AppTrashRepository(this)
        }

        val database: AppTrashRepository? = trashViewModel.database
        database?.let { db ->
            db.open()

            // Compared with date_expired below, this current time in milliseconds drops rows whose
            // expiry time has already passed.
            val calendarInstance: Calendar = Calendar.getInstance()
            val calendarInMillis: Long = calendarInstance.timeInMillis

            val appTrashList: ArrayList<AppTrashItem> = arrayListOf()

            // Keeps only rows not yet expired (date_expired is the deletion time + 30 days).
            var conditions: String =
                " AND `tbl_app_trash`.`date_expired` > '" + calendarInMillis + "'"
            val selectionArgs: ArrayList<String> = arrayListOf()

            // An empty keyword, including one made only of spaces and trimmed away, adds no text
            // filter, and every unexpired row is returned.
            if (keyword.isNotEmpty()) {
                conditions = (conditions + """
                AND (`tbl_app_trash`.`name` LIKE ? 
                    OR `tbl_app_trash`.`name` LIKE ? 
                    OR `tbl_app_trash`.`name` LIKE ? 
                    OR `tbl_app_trash`.`username` LIKE ? 
                    OR `tbl_app_trash`.`username` LIKE ? 
                    OR `tbl_app_trash`.`username` LIKE ?) 
            """).trimIndent()
                // The six arguments bind to the six ? in order: prefix, substring and suffix
                // patterns for name, then the same three for username. For keyword "ma" they are
                // "ma%", "%ma%", "%ma", repeated twice.
                selectionArgs.addAll(
                    listOf(
                        "${keyword}%",
                        "%${keyword}%",
                        "%${keyword}",
                        "${keyword}%",
                        "%${keyword}%",
                        "%${keyword}"
                    )
                )
            }

            val sqliteDatabase: SQLiteDatabase? = db.data
            // If the repository exposes no open SQLiteDatabase, the loop is skipped and an empty
            // list is still published below.
            sqliteDatabase?.let { sqlite ->
                val query: String = """
                    SELECT `tbl_app_trash`.*, 
                    `tbl_category`.`name` as `category_name`,
                    `tbl_category`.`desc` as `category_desc`, 
                    `tbl_category`.`resource_name` as `category_resource_name`,  
                    `tbl_category`.`is_pined` as `category_is_pined`, 
                    `tbl_category`.`is_fixed` as `category_is_fixed`
                    FROM `tbl_app_trash` INNER JOIN `tbl_category` ON `tbl_app_trash`.`category_id` = `tbl_category`.`id`
                    WHERE 1 ${conditions}
                    ORDER BY `tbl_app_trash`.`category_id` ASC, `tbl_app_trash`.`date_last_used` DESC, `tbl_app_trash`.`date_modified` DESC, `tbl_app_trash`.`date_created` DESC
            """.trimIndent()

                val cursor = sqlite.rawQuery(query, selectionArgs.toTypedArray())
                // On an empty result moveToFirst leaves the cursor after the last row, so the loop
                // body never runs.
                cursor.moveToFirst()

                while (!cursor.isAfterLast()) {
                    val id = cursor.getInt(cursor.getColumnIndex("id"))
                    val appId = cursor.getInt(cursor.getColumnIndex("app_id"))
                    val categoryId = cursor.getInt(cursor.getColumnIndex("category_id"))
                    val categoryName = cursor.getString(cursor.getColumnIndex("category_name"))
                    val categoryDesc = cursor.getString(cursor.getColumnIndex("category_desc"))
                    val categoryResourceName =
                        cursor.getString(cursor.getColumnIndex("category_resource_name"))
                    // Integer flags are stored as 0 or 1; only exactly 1 reads as true.
                    val categoryIsPined =
                        cursor.getInt(cursor.getColumnIndex("category_is_pined")) == 1
                    val categoryIsFixed =
                        cursor.getInt(cursor.getColumnIndex("category_is_fixed")) == 1

                    val categoryEntry: CategoryEntry = CategoryEntry(
                        categoryId,
                        categoryName,
                        categoryDesc,
                        categoryResourceName,
                        categoryIsPined,
                        categoryIsFixed
                    )

                    val name = cursor.getString(cursor.getColumnIndex("name"))
                    val username = cursor.getString(cursor.getColumnIndex("username"))
                    val password = cursor.getString(cursor.getColumnIndex("password"))
                    val key = cursor.getString(cursor.getColumnIndex("key"))
                    val length = cursor.getInt(cursor.getColumnIndex("length"))
                    val isSymbols = cursor.getInt(cursor.getColumnIndex("is_symbols")) == 1
                    val isNumbers = cursor.getInt(cursor.getColumnIndex("is_numbers")) == 1
                    val isUppercase = cursor.getInt(cursor.getColumnIndex("is_uppercase")) == 1
                    val isLowercase = cursor.getInt(cursor.getColumnIndex("is_lowercase")) == 1
                    val isAutofill = cursor.getInt(cursor.getColumnIndex("is_autofill")) == 1
                    val icon = cursor.getString(cursor.getColumnIndex("icon"))
                    val dateCreated = cursor.getLong(cursor.getColumnIndex("date_created"))
                    val dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"))
                    val dateLastUsed = cursor.getLong(cursor.getColumnIndex("date_last_used"))
                    val dateExpired = cursor.getLong(cursor.getColumnIndex("date_expired"))

                    val appTrashItem: AppTrashItem = AppTrashItem(
                        id,
                        appId,
                        categoryEntry,
                        name,
                        username,
                        password,
                        key,
                        length,
                        isSymbols,
                        isNumbers,
                        isUppercase,
                        isLowercase,
                        isAutofill,
                        icon,
                        dateCreated,
                        dateModified,
                        dateLastUsed,
                        dateExpired
                    )

                    appTrashList.add(appTrashItem)
                    cursor.moveToNext()
                }
                cursor.close()
            }
            // The database is closed after each search and reopened at the start of the next one.
            db.close()
            // The list is stored in the view model and also published, so selection, delete and
            // restore work on the same instance the observer received.
            trashViewModel.apps = appTrashList
            trashViewModel.appsLiveData.value = appTrashList
        }
    }

    // Detaches the swipe helper while selecting, attaches a new one otherwise
    fun setItemTouchDisabled(disabled: Boolean) {
        if (disabled) {
            itemTouchHelper?.attachToRecyclerView(null)
        } else {
            itemTouchHelper = ItemTouchHelper(SwipeCallback(this, rvApps))
            itemTouchHelper?.attachToRecyclerView(rvApps)
        }
    }

    /**
     * Counts isSelected flags over the current list instead of keeping a running counter, so it is
     * correct after select-all, reset or removal.
     */
    fun updateSelectionUi() {
        var selectedCount = 0;
        for (app: AppTrashItem in trashViewModel.apps) {
            if (app.isSelected) selectedCount++
        }
        // Counts below 2 use the singular format and larger ones the plural: 0 or 1 gives
        // format_item, and 3 gives format_items.
        if (selectedCount < 2) tvNumberSelected.text =
            String.format(getString(R.string.format_item), selectedCount)
        else tvNumberSelected.text =
            String.format(getString(R.string.format_items), selectedCount)
        // Delete and Restore are enabled only when at least one item is selected.
        if (selectedCount > 0) {
            tvDeleteSelected.isEnabled = true
            tvRestoreSelected.isEnabled = true
        } else {
            tvDeleteSelected.isEnabled = false
            tvRestoreSelected.isEnabled = false
        }
    }

    fun hideKeyboard(view: View) {

        // The cast throws if the view has no context, because the nullable result is cast to a
        // non-null type.
        val imm = view.context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only the select-all box is handled; it sets every item to its checked state and
        // republishes the same list so the rows redraw.
        if (buttonView == chkSelectAll) {
            for (app: AppTrashItem in trashViewModel.apps) {
                app.isSelected = isChecked
            }
            trashViewModel.appsLiveData.value = trashViewModel.apps
            updateSelectionUi()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        if (view == imgBack) {
            finish()
        } else if (view == imgSelect) {
            // Entering selection mode swaps the main toolbar for the selection toolbar and shows
            // the bottom action bar.
            layoutToolbarMain.visibility = View.GONE
            layoutToolbarSelect.visibility = View.VISIBLE
            layoutBottomAction.visibility = View.VISIBLE

            // Reset selected items
            for (app: AppTrashItem in trashViewModel.apps) {
                app.isSelected = false
            }
            trashViewModel.appsLiveData.value = trashViewModel.apps

            // If the box was checked, this fires onCheckedChanged, which clears every item again
            // and refreshes the count; the items were already cleared above.
            chkSelectAll.isChecked = false
            chkSelectAll.text = getString(R.string.select_all)

            // Enable selection mode
            appAdapter?.selectionMode = true
            // notifyDataSetChanged is needed because switching selectionMode changes how every row
            // is bound, not just one item.
            appAdapter?.notifyDataSetChanged()

            setItemTouchDisabled(true)

            updateSelectionUi()
        } else if (view == imgDone) {
            layoutToolbarMain.visibility = View.VISIBLE
            layoutToolbarSelect.visibility = View.GONE
            layoutBottomAction.visibility = View.GONE

            appAdapter?.selectionMode = false
            appAdapter?.notifyDataSetChanged()

            setItemTouchDisabled(false)
        } else if (view == tvDeleteSelected) {
            layoutToolbarSelect.visibility = View.GONE
            layoutBottomAction.visibility = View.GONE
            layoutToolbarMain.visibility = View.VISIBLE
            // Selection mode ends as with Done.
            onClick(imgDone)

            var isDeleted: Boolean = DEFAULT_FLAG == 1
            val database: AppTrashRepository? = trashViewModel.database
            database?.let {
                // Walks from the end so removeAt(i) never shifts indices still to be visited. With
                // items 1 and 3 selected in a list of five, 3 is removed first and index 1 still
                // points at the right item.
                for (i in trashViewModel.apps.size - 1 downTo 0) {
                    if (trashViewModel.apps[i].isSelected) {
                        if (database.delete(trashViewModel.apps[i])) {
                            isDeleted = true
                            trashViewModel.apps.removeAt(i)
                        }
                    }
                }
            }

            if (isDeleted) {
                trashViewModel.appsLiveData.value = trashViewModel.apps
            }

            // RESULT_OK is set even when nothing was deleted, so the caller refreshes on every
            // delete.
            setResult(RESULT_OK)

        } else if (view == tvRestoreSelected) {
            layoutToolbarSelect.visibility = View.GONE
            layoutBottomAction.visibility = View.GONE
            layoutToolbarMain.visibility = View.VISIBLE
            onClick(imgDone)

            // Restored items are written through AppRepository, made here on first use.
            if (trashViewModel.appRepository == null) {
                trashViewModel.appRepository = AppRepository(this)
            }

            var isRestored: Boolean = DEFAULT_FLAG == 1
            val database: AppTrashRepository? = trashViewModel.database
            database?.let {
                for (i in trashViewModel.apps.size - 1 downTo 0) {
                    if (trashViewModel.apps[i].isSelected) {
                        // The item is inserted into the app list only after its trash row is
                        // deleted successfully, and only then removed from the shown list.
                        if (database.delete(trashViewModel.apps[i])) {
                            trashViewModel.appRepository?.insertApp(trashViewModel.apps[i])
                            isRestored = true
                            trashViewModel.apps.removeAt(i)
                        }
                    }
                }
            }

            if (isRestored) {
                trashViewModel.appsLiveData.value = trashViewModel.apps
            }

            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_app_trash)
        // With edge-to-edge on, content draws behind the system bars, so the root is padded by
        // their insets to keep views clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val toolbar: Toolbar = findViewById(R.id.toolbar)!!
        layoutToolbarMain = findViewById(R.id.layout_toolbar_main)!!
        imgBack = findViewById(R.id.img_back)!!
        imgSelect = findViewById(R.id.img_select)!!

        layoutToolbarSelect = findViewById(R.id.layout_toolbar_select)!!
        chkSelectAll = findViewById(R.id.chk_select_all)!!
        imgDone = findViewById(R.id.img_done)!!

        layoutContent = findViewById(R.id.layout_content)!!
        layoutEdtSearch = findViewById(R.id.layout_edt_search)!!
        edtSearch = findViewById(R.id.edt_search)!!

        rvApps = findViewById(R.id.rv_apps)!!
        rvApps.addItemDecoration(AppTrashItemDecoration(this))
        layoutNoPasswordDeleted = findViewById(R.id.layout_no_password_deleted)!!

        layoutBottomAction = findViewById(R.id.layout_bottom_action)!!
        tvRestoreSelected = findViewById(R.id.tv_restore_selected)!!
        tvNumberSelected = findViewById(R.id.tv_number_selected)!!
        tvDeleteSelected = findViewById(R.id.tv_delete_selected)!!
        adViewContainer = findViewById(R.id.ad_view_container)!!

        imgBack.setOnClickListener(this)

        imgSelect.setOnClickListener(this)
        imgDone.setOnClickListener(this)

        tvRestoreSelected.setOnClickListener(this)
        tvDeleteSelected.setOnClickListener(this)
        chkSelectAll.setOnCheckedChangeListener(this)

        // The search field drives the list through these handler objects, which get this activity
        // as a reference.
        edtSearch.addTextChangedListener(SearchTextWatcher(0, this))

        edtSearch.setOnEditorActionListener(EditorActionHandler(1, this))

        layoutEdtSearch.editText?.onFocusChangeListener = FocusChangeHandler(1, this)

        // Every value set on appsLiveData, including republishing the same list, reaches this
        // observer while the activity is at least started.
        trashViewModel.appsLiveData.observe(this, ObserverAdapter(AppsListHandler(this, 0), 0))

        // The activity always opens in normal mode, with the selection toolbar and bottom actions
        // hidden.
        layoutToolbarSelect.visibility = View.GONE
        layoutBottomAction.visibility = View.GONE
        layoutToolbarMain.visibility = View.VISIBLE

        // Loads the list once before the ad setup, with whatever text the search field holds at
        // this point.
        searchApps()

        val context = applicationContext
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(context)
        if (trashViewModel.adSetting == null) {
            trashViewModel.adSetting = AdSetting(this)
        }
        // If ads were initialized before, as recorded by initAds, consent is not gathered again
        // here.
        if (trashViewModel.adSetting?.isMobileAdsInitialized() == true) {
            initAds()
        } else {
            // Consent is requested with TrashConsentListener as the callback; if the manager
            // already reports that ads may be requested, initAds runs at once, and the atomic
            // guard keeps any second call from repeating the setup.
            googleMobileAdsConsentManager.gatherConsent(this, TrashConsentListener(this))
            if (googleMobileAdsConsentManager.canRequestAds) {
                initAds()
            }
        }

    }

    /**
     * Holds the trimmed text of the last search; it is overwritten at the start of every
     * searchApps call.
     */
    var searchKeyword: String = ""
}
