/*
 * Answers remote calls for an app-install native ad. onTransact switches on the transaction code,
 * reads any Bundle argument from the incoming parcel, then writes a no-exception marker followed
 * by the result to the reply. Asset queries go to the shared assets object, and fields read
 * directly from it are read under its lock. Click, impression, touch and destroy calls go to the
 * controller. Codes 2 to 19 are all handled, and any other code returns false to mark the call as
 * not handled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public final class NativeAppInstallAdStub extends BinderStub implements NativeAppInstallAdApi {
    /**
     * Written back as the advertiser for code 19; code 5 takes the body from the assets instead.
     */
    public final String body;

    public final NativeAdController listener;
    public final NativeAdAssets adData;

    public NativeAppInstallAdStub(String body, NativeAdController listener, NativeAdAssets adData) {
        // The interface descriptor string is passed to the base stub.
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
        this.body = body;
        this.listener = listener;
        this.adData = adData;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2: {
                // The controller is wrapped so that it can be written to the reply as a strong
                // interface.
                RemoteObjectWrapper wrapOnContentAdLoadedListener = new RemoteObjectWrapper(listener);
                // Each handled case writes this marker first, so the caller reads the marker
                // before the value.
                reply.writeNoException();
                ParcelWriter.writeStrongInterface(reply, wrapOnContentAdLoadedListener);
                return true;
            }
            case 3: {
                String headline = adData.getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            }
            case 4: {
                List images;
                // The field is copied under the assets' lock and written to the reply after the
                // lock is released.
                synchronized (adData) {
                    images = adData.images;
                }
                reply.writeNoException();
                reply.writeList(images);
                return true;
            }
            case 5: {
                String body = adData.getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            }
            case 6: {
                AdImage icon;
                synchronized (adData) {
                    icon = adData.icon;
                }
                reply.writeNoException();
                ParcelWriter.writeStrongInterface(reply, icon);
                return true;
            }
            case 7: {
                String callToAction = adData.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            }
            case 8: {
                double starRating;
                synchronized (adData) {
                    // The rating is read under the same lock and written as a double.
                    starRating = adData.starRating;
                }
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            }
            case 9: {
                String store;
                synchronized (adData) {
                    // Store and price are looked up by key while the assets' lock is held.
                    store = adData.getStringAsset("store");
                }
                reply.writeNoException();
                reply.writeString(store);
                return true;
            }
            case 10: {
                String price;
                synchronized (adData) {
                    price = adData.getStringAsset("price");
                }
                reply.writeNoException();
                reply.writeString(price);
                return true;
            }
            case 11: {
                Bundle extras = adData.getExtras();
                reply.writeNoException();
                ParcelWriter.writeTypedObject(reply, extras);
                return true;
            }
            case 12:
                // Code 12 destroys the controller, and the reply carries only the marker.
                listener.destroy();
                reply.writeNoException();
                return true;
            case 13: {
                VideoControllerBinder videoController = adData.getVideoController();
                reply.writeNoException();
                ParcelWriter.writeStrongInterface(reply, videoController);
                return true;
            }
            case 14: {
                // Codes 14 to 16 read a typed Bundle argument, then call checkNoDataAvail on the
                // same parcel before acting on it.
                Bundle extras = (Bundle) ParcelWriter.readTypedObject(data, Bundle.CREATOR);
                ParcelWriter.checkNoDataAvail(data);
                // Click handling runs while the controller's lock is held.
                synchronized (listener) {
                    listener.eventHandler.performClick(extras);
                }
                reply.writeNoException();
                return true;
            }
            case 15: {
                Bundle extras = (Bundle) ParcelWriter.readTypedObject(data, Bundle.CREATOR);
                ParcelWriter.checkNoDataAvail(data);
                // The boolean outcome is sent as an int: 1 for true, 0 for false.
                int result = listener.recordImpression(extras) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case 16: {
                Bundle extras = (Bundle) ParcelWriter.readTypedObject(data, Bundle.CREATOR);
                ParcelWriter.checkNoDataAvail(data);
                synchronized (listener) {
                    listener.eventHandler.reportTouchEvent(extras);
                }
                reply.writeNoException();
                return true;
            }
            case 17: {
                AttributionInfo info = adData.getAttributionInfo();
                reply.writeNoException();
                ParcelWriter.writeStrongInterface(reply, info);
                return true;
            }
            case 18: {
                RemoteObject mediaView;
                synchronized (adData) {
                    mediaView = adData.mediaView;
                }
                reply.writeNoException();
                ParcelWriter.writeStrongInterface(reply, mediaView);
                return true;
            }
            case 19: {
                String advertiser = body;
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            }
            default:
                // Unknown codes write nothing to the reply.
                return false;
        }
    }
}
