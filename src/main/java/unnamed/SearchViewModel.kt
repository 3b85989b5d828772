/*
 * Holds the search results and the search history as LiveData for the Search tab. loadResults
 * queries AppRepository and publishes the matches. When a non-empty key finds any account, it also
 * records the key and publishes the history again through loadDatabase.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the Search tab: the accounts found for the last key, and the past keys offered in the
 * search field's dropdown. A key that found accounts is kept in the preferences file
 * "search_history" with the time of that search; the newest comes first.
 */
class SearchViewModel : ViewModel() {
    val keySearches = MutableLiveData<List<Map.Entry<String, *>>>()
    val searchResults = MutableLiveData<List<AppInfo>>()
    var adSetting: AdSetting? = null

    fun loadDatabase(context: Context) {
        // Every stored value is read as a Long time, so the file should hold only entries written
        // by loadResults. sortedByDescending puts the most recent search first.
        keySearches.value = history(context).all.entries.sortedByDescending { it.value as Long }
    }

    /** Accounts whose name or username holds the key; an empty key lists them all. */
    fun loadResults(context: Context, key: String) {
        val apps = AppRepository.queryApps(AppRepository(context), key, -1, 0)
        // Setting value directly means this must be called on the main thread.
        searchResults.value = apps
        if (key.isNotEmpty() && apps.isNotEmpty()) {
            // Writing an existing key again only updates its time, so a repeated search moves to
            // the top instead of appearing twice.
            history(context).edit().putLong(key, System.currentTimeMillis()).apply()
            loadDatabase(context)
        }
    }

    private fun history(context: Context) = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
}
