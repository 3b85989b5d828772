// Stand-in for androidx.core's ResourcesCompat.FontCallback under the name the files call.
package unnamed;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void onTypefaceLoaded(Typeface typeface);
}
