package app.collection

/**
 * An indexed source that [ReadOnlyIterator] walks, under the name the iterator gives it: its
 * current size and the element at an index.
 */
interface SyncChangesUseCaseImpl<E> {
    fun size(): Int

    operator fun get(index: Int): E
}
