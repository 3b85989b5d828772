// Stand-in for androidx.core's InputContentInfoCompat.InputContentInfoCompatApi25Impl
// (package-private in the library): wraps the platform InputContentInfo.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoApi25 {
    public final InputContentInfo info;

    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
