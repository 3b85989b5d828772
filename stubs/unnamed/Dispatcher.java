// Stand-in for a library's main-thread dispatcher, told by its kind.
package unnamed;

public final class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
