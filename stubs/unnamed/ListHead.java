// Stand-in for kotlinx.coroutines' NodeList (the head of a job's listener list): only its type is
// used.
package unnamed;

public interface ListHead {
}
