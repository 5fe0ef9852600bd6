package app.api

import account.DeleteAccountUseCaseImpl

/**
 * Implementations hand out the checklist as a DeleteAccountUseCaseImpl instance.
 */
interface ChecklistSource {
    fun provideChecklist(): DeleteAccountUseCaseImpl
}
