// Stand-in for a library controller told to update its state (library not identified).
package unnamed;

public interface StateController {
    void update(boolean force);
}
