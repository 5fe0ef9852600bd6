/*
 * Walks the source's elements in order by position, checking its size afresh on every hasNext
 * call.
 */
package app.collection

class ReadOnlyIterator<E> (private val source: SyncChangesUseCaseImpl<E>) : Iterator<E> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < source.size()
    }

    override fun next(): E {
        // Returns the element at the current position, then advances for the next call.
        return source[index++]
    }
}
