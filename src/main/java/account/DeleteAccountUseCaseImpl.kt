/*
 * Deactivates the account through the API on the IO dispatcher and, when the reply is accepted,
 * clears the stored auth state, resets the account store and signals the events channel.
 * runCatching turns any thrown exception, including one from the network call or the channel send,
 * into a failed Result instead of letting it escape.
 */
package account

import app.api2.AccountApi
import kotlinx.coroutines.channels.Channel
import app.preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.AccountStore

class DeleteAccountUseCaseImpl(
    private val api: AccountApi,
    private val tokenStore: AppPreferences,
    private val cache: AccountStore,
    private val events: Channel<Unit>
) : DeleteAccountUseCase {

    override suspend fun deleteProfile(): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            val response = api.deactivateAccount()
            // A 2xx or a 401 reply counts as success; any other code returns false and keeps local
            // data.
            if (response.raw().isSuccessful || response.raw().code == 401) {
                // Local data is cleared before the signal is sent, so the store is already empty
                // when the Unit goes out.
                tokenStore.clearAuthState()
                cache.reset()
                events.send(Unit)
                return@runCatching true
            }
            false
        }
    }
}
