package ui.viewmodels

/** What InviteUserEmitContinuation waits on (its emit returns once collectInvite does). */
interface InviteUserCollector<T> {
    suspend fun collectInvite()
}
