/*
 * Glide data fetcher that loads one resource id through a themed opener, passes the result to the
 * callback and closes it later in cleanup. Loading runs synchronously inside loadData. The data
 * class comes from the opener, and the data source is always local.
 */
package unnamed;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public final class ResourceDataFetcher implements DataFetcher {
    public Object loadedData;
    public final Resources.Theme theme;
    public final Resources resources;
    public final Object resourceModel;
    public final int resourceId;

    public ResourceDataFetcher(Resources.Theme theme,
                        Resources resources, ThemedResourceOpener resourceModel,
                        int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.resourceModel = resourceModel;
        this.resourceId = resourceId;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            // The loaded value is kept so that cleanup can close it. Only
            // Resources.NotFoundException is reported as a load failure.
            loadedData = ((ThemedResourceOpener) resourceModel).open(resourceId, theme, resources);
            callback.onDataReady(loadedData);
        } catch (Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        // Nothing is closed when loading failed or never ran, because loadedData is then still
        // null.
        if (loadedData != null) {
            try {
                ((ThemedResourceOpener) resourceModel).close(loadedData);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    @Override
    public void cancel() {
        // Loading is synchronous, so there is nothing to cancel.
    }

    @Override
    public Class getDataClass() {
        // The opener decides the data class, so it must match what open returns.
        return ((ThemedResourceOpener) resourceModel).getDataClass();
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }


}
