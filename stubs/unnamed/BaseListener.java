// Stand-in for a library listener interface: only its type is used.
package unnamed;

public interface BaseListener {
}
