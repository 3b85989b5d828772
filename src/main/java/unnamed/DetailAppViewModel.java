/*
 * Has public fields and no logic. Observers and callbacks read and write currentApp and
 * passwordShown directly, while the three LiveData carry the categories, the visibility and the
 * edited account.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/** The detail screen's account and what it shows: the categories and the password's visibility. */
public final class DetailAppViewModel {
    public AdSetting adSetting;
    public boolean passwordShown;
    public final MutableLiveData<Boolean> passwordVisibleData = new MutableLiveData<>();
    public AppInfo currentApp;
    public final MutableLiveData<ArrayList<CategoryEntry>> categoriesData = new MutableLiveData<>();
    public AppRepository appRepository;
    public CategoryDataSource categoryDataSource;
    public final MutableLiveData<AppInfo> appUpdateData = new MutableLiveData<>();
}
