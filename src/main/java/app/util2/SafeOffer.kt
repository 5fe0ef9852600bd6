package app.util2

import kotlinx.coroutines.channels.SendChannel

/**
 * Offers [value] to [channel] without suspending: false when the channel is closed for sending or
 * has no room.
 */
fun <E> CommonUtils.safeOffer(channel: SendChannel<E>, value: E): Boolean =
    !channel.isClosedForSend && channel.trySend(value).isSuccess
