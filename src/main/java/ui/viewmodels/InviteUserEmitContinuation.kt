/*
 * Its emit suspends until the wrapped collector's collectInvite call returns.
 */
package ui.viewmodels

class InviteUserEmitContinuation(
    private val collector: InviteUserCollector<Any>
) {
    suspend fun emit() {
        collector.collectInvite()
    }
}
