// Stand-in for Glide's DirectResourceLoader.ResourceOpener (private in the library).
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ThemedResourceOpener {
    Object open(int resourceId, Resources.Theme theme, Resources resources);

    void close(Object data) throws IOException;

    Class getDataClass();
}
