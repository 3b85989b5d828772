// Stand-in for the element type of kotlinx.coroutines' ResizableAtomicArray: only its type is used.
package unnamed;

public interface ArrayItem {
}
