// Stand-in for the Google Mobile Ads SDK's cache service client (a Google Play services client).
package unnamed;

import android.os.DeadObjectException;

public interface CacheServiceClient {
    Object getService() throws DeadObjectException;
}
