/*
 * Implements the model callback with an empty body, ignoring the model.
 */
package unnamed;

public final class HomeEventHandler implements ModelCallback {
    @Override // unnamed.ModelCallback
    public final void onModel(AppLogViewModel appLogViewModel) {
    }
}
