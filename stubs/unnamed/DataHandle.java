// Stand-in for a service's data dependency: only its type is used.
package unnamed;

public interface DataHandle {
}
