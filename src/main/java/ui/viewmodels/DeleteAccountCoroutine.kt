/*
 * Deletes the profile through the use case and turns the outcome into an event: logout when
 * deletion is confirmed, or an error event with a localized message picked by failure type.
 */
package ui.viewmodels

import java.net.UnknownHostException
import retrofit2.HttpException
import ru.cylara.R

suspend fun MainViewModel.performAccountDeletion() {
    deleteAccountUseCase
        .deleteProfile()
        .onSuccess { isDeleted ->
            if (isDeleted) {
                // Sent only when the result is true; a successful but false result sends no event.
                refreshEvents.trySend(MainViewModel.Event.LogoutEvent)
            }
        }.onFailure { error ->
            val message = when (error) {
                is HttpException -> {
                    stringResources.getString(R.string.internet_error)
                }

                is UnknownHostException -> {
                    stringResources.getString(R.string.check_internet_connection)
                }

                else -> {
                    stringResources.getString(R.string.error_try_again_later)
                }
            }
            refreshEvents.trySend(MainViewModel.Event.ShowErrorEvent(message))
        }
}
