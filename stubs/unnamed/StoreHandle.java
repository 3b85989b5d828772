// Stand-in for a service's store dependency: only its type is used.
package unnamed;

public interface StoreHandle {
}
