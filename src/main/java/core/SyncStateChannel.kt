package core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult

/**
 * The sync-state channel every screen and listener reads: a conflated broadcast. Each reading
 * (each `receiveAsFlow()` collection, which iterates the channel) gets a subscription of its own,
 * starting with the latest state, so every reader sees every state, as the readers expect (several
 * drop that first, current state). A plain receive still takes the latest state once.
 */
class SyncStateChannel<E> private constructor(private val latest: Channel<E>) : Channel<E> by latest {

    constructor() : this(Channel<E>(Channel.CONFLATED))

    private val subscriptions = mutableListOf<Channel<E>>()
    /** The latest state, none before the first. */
    private var current: List<E> = emptyList()

    override suspend fun send(element: E) {
        trySend(element)
    }

    @Synchronized
    override fun trySend(element: E): ChannelResult<Unit> {
        current = listOf(element)
        subscriptions.forEach { it.trySend(element) }
        return latest.trySend(element)
    }

    @Synchronized
    override fun close(cause: Throwable?): Boolean {
        subscriptions.forEach { it.close(cause) }
        return latest.close(cause)
    }

    @Synchronized
    override fun iterator(): ChannelIterator<E> {
        val subscription = Channel<E>(Channel.CONFLATED)
        current.forEach { subscription.trySend(it) }
        if (latest.isClosedForSend) subscription.close() else subscriptions += subscription
        val states = subscription.iterator()
        return object : ChannelIterator<E> {
            override suspend fun hasNext(): Boolean = try {
                states.hasNext()
            } catch (e: CancellationException) {
                // The reader stopped: its subscription ends with it.
                unsubscribe(subscription)
                throw e
            }

            override fun next(): E = states.next()
        }
    }

    @Synchronized
    private fun unsubscribe(subscription: Channel<E>) {
        subscriptions -= subscription
    }
}
