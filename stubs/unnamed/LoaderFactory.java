// Stand-in for Glide's ModelLoaderFactory under the method name Glide's resource loader factories
// use here.
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface LoaderFactory {
    ModelLoader createLoader(MultiModelLoaderFactory registry);
}
