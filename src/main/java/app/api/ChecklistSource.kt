package app.api

import account.DeleteAccountUseCaseImpl

/**
 * Implementations hand out the DeleteAccountUseCaseImpl instance.
 */
interface ChecklistSource {
    fun deleteAccountUseCase(): DeleteAccountUseCaseImpl
}
