// Stand-in for the Google Mobile Ads SDK's remote native ad (INativeAd binder interface).
package unnamed;

import android.os.RemoteException;

import java.util.List;

public interface NativeAdRemote {
    void loadContent() throws RemoteException;

    List getImages() throws RemoteException;
}
