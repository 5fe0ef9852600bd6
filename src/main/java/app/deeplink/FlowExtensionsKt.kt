/*
 * Lifecycle-aware flow collection helpers plus an error hook that reports and rethrows. Both
 * collectors stop collecting below STARTED and begin a fresh collection when the owner is started
 * again.
 */
package app.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal fun <T> Flow<T>.launchCollectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    action: suspend (value: T) -> Unit,
) {
    val lifecycle = lifecycleOwner.lifecycle
    val f = this.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
    val ff = f.onEach(action)

    // The job belongs to lifecycleScope, so it is cancelled when the owner is destroyed.
    ff.launchIn(lifecycleOwner.lifecycleScope)
}

internal fun <T> Flow<T>.collectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    action: suspend (value: T) -> Unit,
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled on leaving STARTED and restarted on re-entry, re-collecting the
        // upstream flow.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectWhenStarted.collect(action)
        }
    }
}

internal fun <T> Flow<T>.doOnError(onError: suspend (Throwable) -> kotlin.Unit): Flow<T> = flow {
    try {
        collect { value ->
            emit(value)
        }
    } catch (e: Exception) {
        // Rethrowing lets downstream still see the failure; CancellationException is an Exception
        // too, so cancellation also reaches onError.
        onError(e)
        throw e
    }
}
