// Stand-in for a library's entry source: only its type is used.
package unnamed;

public interface EntrySource {
}
