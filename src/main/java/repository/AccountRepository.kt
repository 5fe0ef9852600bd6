/*
 * Looks up an account's ProjectFlow by name and fetches its ProjectSummary by suspending.
 */
package repository

import app.db.flow.ProjectFlow
import app.project.model.ProjectSummary

interface AccountRepository {

    fun getAccountDao(accountName: String): ProjectFlow

    suspend fun fetchAccount(accountName: String): ProjectSummary
}
