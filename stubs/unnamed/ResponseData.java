// Stand-in for an HTTP client's response: only its type is used.
package unnamed;

public interface ResponseData {
}
