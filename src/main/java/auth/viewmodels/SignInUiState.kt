/*
 * Immutable sign-in screen state: loading flag, optional error and optional SignInEvent.
 */
package auth.viewmodels

class SignInUiState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val event: SignInEvent? = null
) {

    sealed class SignInEvent {
        object SignInEventNone: SignInEvent()
        object SignInEventIdle: SignInEvent()
    }

}
