// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (private in the
// library): the font it fetches and the callback waiting for the emoji metadata.
package unnamed;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

public abstract class FontMetadataLoader {
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    public Context context;

    public abstract FontsContractCompat.FontInfo fetchFontInfo() throws Exception;

    public abstract void cleanUp();
}
