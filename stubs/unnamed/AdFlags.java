// Stand-in for the Google Mobile Ads SDK's flag set up; the values come from the SDK's
// configuration, which is not in this build.
package unnamed;

import android.content.Context;

public final class AdFlags {
    public static final Flag v4 = new Flag();

    private AdFlags() {
    }

    public static void initialize(Context context) {
    }
}
