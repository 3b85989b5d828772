// Stand-in for a service's source dependency: only its type is used.
package unnamed;

public interface SourceHandle {
}
