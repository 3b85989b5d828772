/*
 * Holds the trash detail screen's state as public fields. The visibility flag and the shown row
 * each exist twice, as a LiveData to observe and as a plain field to read directly.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * State of the trash detail: the row shown, whether its password is revealed, and the two
 * repositories that restore or delete it.
 */
public final class DetailAppTrashViewModel {
    public final MutableLiveData<Boolean> passwordVisibility = new MutableLiveData<>();
    public boolean isPasswordVisible;
    public final MutableLiveData<AppTrashItem> entryData = new MutableLiveData<>();
    public AppTrashItem entry;
    public AppRepository appRepository;
    public AppTrashRepository appTrashRepository;
    public AdSetting adSetting;
}
