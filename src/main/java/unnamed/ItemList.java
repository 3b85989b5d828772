/*
 * Holds a list of app entries in a view model and republishes the same list through LiveData after
 * each removal or replacement, matching entries by entryId.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class ItemList extends ViewModel {
    public AdSetting adSetting;
    public ArrayList items = new ArrayList<>();
    public final MutableLiveData itemsLiveData = new MutableLiveData();

    public final void removeItem(AppInfo appInfo) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            if (appInfo.entryId == ((AppInfo) this.items.get(i)).entryId) {
                this.items.remove(i);
                this.itemsLiveData.setValue(this.items);
                return;
            }
        }
        // Publishes even when no entry matched, so observers refresh either way.
        this.itemsLiveData.setValue(this.items);
    }

    public final void replaceItem(AppInfo appInfo) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            // Unlike removeItem, the loop keeps going, so every entry with this id is replaced.
            if (appInfo.entryId == ((AppInfo) this.items.get(i)).entryId) {
                this.items.set(i, appInfo);
            }
        }
        this.itemsLiveData.setValue(this.items);
    }
}
