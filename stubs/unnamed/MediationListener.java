// Stand-in for the Google Mobile Ads SDK's IMediationAdapterListener binder interface. Its proxy
// sends each event as a transaction; the methods here declare no RemoteException, so a failed call
// is logged and dropped.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public interface MediationListener extends IInterface {
    void onAdSkipped();

    void onAdLoadedMessage(WrappedObject wrapper, String message);

    void onAdLeftApplicationSignal();

    void onRewardedAdLoaded(RewardedAdData data);

    void onAdFailedToLoadCode(int code);

    void onAdClickedSignal();

    void onAdImpressionSignal(AdErrorInfo error);

    void onRewardVerified(String type, int amount);

    void onAppEventSignal(String name, String data);

    void onAdClosedSignal();

    void onVideoError(String message);

    void onAdMetadata(AdMetadataBundle metadata);

    void onAdOpenedSignal();

    void onAdLoadedSignal();

    void onAdImpressionDone();

    void onVideoStartSignal();

    void onVideoPlay();

    void onAdDestroyed();

    void onRewardedCallback(AdErrorInfo error);

    void onAdSwipe();

    void onAdFailedToLoad(int code);

    void onAdVisibility();

    default void sendTransaction(Parcel data, int code) {
        BaseProxy.sendQuietly(asBinder(), data, code, 0);
    }
}
