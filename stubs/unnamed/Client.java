// Stand-in for a library's client: only its type is used.
package unnamed;

public interface Client {
}
