// Stand-in for kotlinx.coroutines' LockFreeLinkedListNode: the next pointer, the cached removal
// marker, and their atomic updaters.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedListNode {
    public static final AtomicReferenceFieldUpdater<LinkedListNode, Object> NEXT =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<LinkedListNode, Object> REMOVED_REF =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "removedRef");

    volatile Object next = this;
    volatile Object removedRef;

    public final Object nextNode() {
        return next;
    }

    /** Completes the unlinking once the next pointer holds the removal marker. */
    public abstract void finishRemove();
}
