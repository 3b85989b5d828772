// Stand-in for a library's client holder interface: only its type is used.
package unnamed;

public interface ClientHolder {
}
