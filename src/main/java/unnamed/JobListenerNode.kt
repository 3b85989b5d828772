/*
 * Acts as a completion listener on a CoroutineJob, either as the job's whole state or inside its
 * linked list of listeners. dispose detaches it: a lone node swaps the state to JobStates.EMPTY by
 * compare-and-set, a node in a list is unlinked from its neighbours, and any other state is left
 * alone. job must be assigned before dispose or toString.
 */
package unnamed

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle

abstract class JobListenerNode : LinkedListNode(), DisposableHandle, IncompleteState, CompletionHandler {
    lateinit var job: CoroutineJob

    final override val parent: ListHead? get() = null
    final override val isActive: Boolean get() = true

    final override fun dispose() {
        val job = this.job
        while (true) {
            val state = job.currentState()
            if (state !is JobListenerNode) {
                if (state is IncompleteState && state.parent != null) {
                    // unlink this node from the list it still belongs to
                    while (true) {
                        val next = nextNode()
                        if (next is RemovedNode) {
                            val list = next.node
                            return
                        }
                        if (next === this) {
                            val list = next as LinkedListNode
                            return
                        }
                        val list = next as LinkedListNode
                        var removed = LinkedListNode.REMOVED_REF.get(list)
                        if (removed == null) {
                            removed = RemovedNode(node = list)
                            LinkedListNode.REMOVED_REF.lazySet(list, removed)
                        }
                        do {
                            // Points this node's next at the successor's RemovedNode marker, then
                            // finishRemove completes the unlink; if next changes first, the loop
                            // reads it again.
                            if (LinkedListNode.NEXT.compareAndSet(this, next, removed)) {
                                list.finishRemove()
                                return
                            }
                        } while (LinkedListNode.NEXT.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) return
            val empty = JobStates.EMPTY
            do {
                // Retries only while the state is still this node; otherwise the outer loop
                // re-reads the new state.
                if (CoroutineJob.STATE.compareAndSet(job, state, empty)) return
            } while (CoroutineJob.STATE.get(job) === state)
        }
    }

    abstract override fun invoke(cause: Throwable?)

    final override fun toString(): String {
        return "${javaClass.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
    }
}
