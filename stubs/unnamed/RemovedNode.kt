// Stand-in for kotlinx.coroutines' Removed marker: wraps the node that follows a removed one.
package unnamed

class RemovedNode(@JvmField val node: LinkedListNode)
