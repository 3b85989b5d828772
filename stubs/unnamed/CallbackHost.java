// Stand-in for a library host that hands results to observers on its task runner.
package unnamed;

public abstract class CallbackHost extends CallbackHostBase {
}
