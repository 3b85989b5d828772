// Stand-in for the Google Mobile Ads SDK's INativeAdImage proxy on a remote binder.
package unnamed;

import android.os.IBinder;

public final class NativeAdImageProxy extends BaseProxy implements NativeAdImageInterface {
    public NativeAdImageProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 0);
    }
}
