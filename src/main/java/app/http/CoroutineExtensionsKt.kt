/*
 * Suspends the caller and rethrows the given exception only once a task posted to
 * Dispatchers.Default resumes it.
 */
package app.http

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

internal suspend fun suspendAndThrow(exception: Exception): Nothing =
  suspendCoroutineUninterceptedOrReturn { continuation ->
    Dispatchers.Default.dispatch(continuation.context) {
      continuation.intercepted().resumeWithException(exception)
    }

    // This reports the caller as suspended, so the exception arrives only through the dispatched
    // resume.
    COROUTINE_SUSPENDED
  }
