// Stand-in for a library's shared callback state.
package unnamed;

public final class CallbackRegistry {
    public static int sharedState;

    private CallbackRegistry() {
    }
}
