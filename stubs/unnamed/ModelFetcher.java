// Stand-in for Glide's DataFetcher, whose getDataSource() answers a DataSource; here the data
// source is its ordinal (1 = LOCAL).
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

public interface ModelFetcher {
    void loadData(Priority priority, DataFetcher.DataCallback callback);

    void cleanup();

    void cancel();

    Class getDataClass();

    int getDataSource();
}
