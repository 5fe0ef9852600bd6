/*
 * Sign-up screen state. success stays null in loading and error states.
 */
package auth.viewmodels

class SignUpUiState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val success: Boolean? = null
)
