// Stand-in for kotlinx.coroutines' job state constants.
package unnamed;

public final class JobStates {
    /** An active job with no listener. */
    public static final Object EMPTY = new Object();

    private JobStates() {
    }
}
