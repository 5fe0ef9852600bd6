package ui.viewmodels

/** Collects the answer to an invitation; InviteUserEmitContinuation waits for it. */
interface InviteUserCollector<T> {
    suspend fun collectInvite()
}
