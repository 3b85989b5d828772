// Stand-in for kotlinx.coroutines' Incomplete job state.
package unnamed

interface IncompleteState {
    val parent: ListHead?
    val isActive: Boolean
}
