package app.deeplink

import kotlinx.coroutines.flow.Flow

/** [doOnError] called with the flow as an argument, as StartSyncListener calls it. */
internal fun <T> doOnError(content: Flow<T>, onError: suspend (Throwable) -> Unit): Flow<T> =
    content.doOnError(onError)
