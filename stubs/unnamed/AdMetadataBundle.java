// Stand-in for the Google Mobile Ads SDK's remote ad metadata (a binder interface).
package unnamed;

import android.os.IInterface;

public interface AdMetadataBundle extends IInterface {
}
