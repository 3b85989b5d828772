/*
 * Sends mediation adapter events across a Binder. Each method takes a Parcel from obtainParcel,
 * writes its arguments if it has any, and sends it with sendTransaction under a transaction code
 * of its own; both helpers are inherited from BaseProxy. Nothing is read back from the remote
 * side. Because Parcel data is read by position, the write order in each method is part of the
 * message layout and must match what the receiver expects.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MediationAdapterListenerProxy extends BaseProxy implements MediationListener {
    /**
     * Hands the binder, a remote interface descriptor string and the value 2 to BaseProxy.
     */
    public MediationAdapterListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 2);
    }

    @Override
    public final void onAdSkipped() {
        // No-argument signals like this write nothing after obtainParcel; the code 18 is the whole
        // message.
        this.sendTransaction(this.obtainParcel(), 18);
    }

    @Override
    public final void onAdLoadedMessage(WrappedObject wrapper, String s) {
        Parcel parcel = this.obtainParcel();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(s);
        this.sendTransaction(parcel, 10);
    }

    @Override
    public final void onAdLeftApplicationSignal() {
        this.sendTransaction(this.obtainParcel(), 20);
    }

    @Override
    public final void onRewardedAdLoaded(RewardedAdData data) {
        throw null;
    }

    @Override
    public final void onAdFailedToLoadCode(int code) {
        throw null;
    }

    @Override
    public final void onAdClickedSignal() {
        this.sendTransaction(this.obtainParcel(), 11);
    }

    @Override
    public final void onAdImpressionSignal(AdErrorInfo error) {
        Parcel parcel = this.obtainParcel();
        // AdErrorInfo is written with writeParcelable here and in onRewardedCallback, while
        // wrappers, reward data and metadata use writeInterface.
        ParcelWriter.writeParcelable(parcel, error);
        this.sendTransaction(parcel, 24);
    }

    @Override
    public final void onRewardVerified(String s, int value) {
        Parcel parcel = this.obtainParcel();
        // value is written before s, the reverse of the parameter order; keep it so the positions
        // still line up for the reader.
        parcel.writeInt(value);
        parcel.writeString(s);
        this.sendTransaction(parcel, 22);
    }

    @Override
    public final void onAppEventSignal(String name, String data) {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(name);
        parcel.writeString(data);
        this.sendTransaction(parcel, 9);
    }

    @Override
    public final void onAdClosedSignal() {
        this.sendTransaction(this.obtainParcel(), 13);
    }

    @Override
    public final void onVideoError(String s) {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(s);
        this.sendTransaction(parcel, 21);
    }

    @Override
    public final void onAdMetadata(AdMetadataBundle metadata) {
        Parcel parcel = this.obtainParcel();
        ParcelWriter.writeInterface(parcel, metadata);
        this.sendTransaction(parcel, 16);
    }

    @Override
    public final void onAdOpenedSignal() {
        this.sendTransaction(this.obtainParcel(), 2);
    }

    @Override
    public final void onAdLoadedSignal() {
        this.sendTransaction(this.obtainParcel(), 1);
    }

    @Override
    public final void onAdImpressionDone() {
        this.sendTransaction(this.obtainParcel(), 4);
    }

    @Override
    public final void onVideoStartSignal() {
        this.sendTransaction(this.obtainParcel(), 8);
    }

    @Override
    public final void onVideoPlay() {
        this.sendTransaction(this.obtainParcel(), 5);
    }

    @Override
    public final void onAdDestroyed() {
        this.sendTransaction(this.obtainParcel(), 25);
    }

    @Override
    public final void onRewardedCallback(AdErrorInfo error) {
        Parcel parcel = this.obtainParcel();
        ParcelWriter.writeParcelable(parcel, error);
        this.sendTransaction(parcel, 23);
    }

    @Override
    public final void onAdSwipe() {
        this.sendTransaction(this.obtainParcel(), 6);
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        Parcel parcel = this.obtainParcel();
        // Unlike the no-argument signals, this parcel carries the int code, sent as transaction 3.
        parcel.writeInt(code);
        this.sendTransaction(parcel, 3);
    }

    @Override
    public final void onAdVisibility() {
        this.sendTransaction(this.obtainParcel(), 15);
    }
}
