// Stand-in for androidx.core's InputContentInfoCompat.InputContentInfoCompatBaseImpl
// (package-private in the library): the content URI, description and link URI as given.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentInfoLegacy {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoLegacy(Uri contentUri, ClipDescription description, Uri linkUri, int unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
