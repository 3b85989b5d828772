/*
 * A plain holder, not an androidx ViewModel, with nullable handles that stay null until the screen
 * sets them; changing apps alone notifies nobody, observers see a list only when appsLiveData is
 * set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * State of the trash list: the rows shown (appsLiveData holds the same list as apps) and the
 * handles the screen reads and writes through, made on first use.
 */
class AppTrashViewModel {
    var adSetting: AdSetting? = null
    var database: AppTrashRepository? = null
    var appRepository: AppRepository? = null
    var apps: MutableList<AppTrashItem> = ArrayList()
    val appsLiveData = MutableLiveData<MutableList<AppTrashItem>>()
}
