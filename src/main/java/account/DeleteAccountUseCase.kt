/*
 * Declares a suspendable operation that deletes the current profile and reports the outcome as a
 * Result.
 */
package account

interface DeleteAccountUseCase {

    suspend fun deleteProfile(): Result<Boolean>
}
