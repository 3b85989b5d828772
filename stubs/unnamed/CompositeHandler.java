// Stand-in for three Google Mobile Ads SDK network pieces the files name alike: the HTTP stack, the
// cache directory supplier, and a request's response listener. Only their construction is used.
package unnamed;

import android.content.Context;

public final class CompositeHandler {
    public CompositeHandler(IndexedAction action) {
    }

    public CompositeHandler(Context context) {
    }

    public CompositeHandler(int kind, String url, ResponseFuture future) {
    }
}
