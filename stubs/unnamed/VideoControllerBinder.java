// Stand-in for the Google Mobile Ads SDK's IVideoController binder interface.
package unnamed;

import android.os.IInterface;

public interface VideoControllerBinder extends IInterface {
}
