// Stand-in for the observer interface HomeEventHandler implements (the library it comes from is
// not identified): one model handed to the callback.
package unnamed;

public interface ModelCallback {
    void onModel(AppLogViewModel model);
}
