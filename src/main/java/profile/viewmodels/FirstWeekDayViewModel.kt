/*
 * Updates the first-week-day setting by copying the stored status record with the new value,
 * passing the old and new records to mergeAccounts, then saving the new record.
 */
package profile.viewmodels

import app.files.TaskRepository
import app.files.StatusRepository
import app.ui2.BaseViewModel
import datasource.MergeRemoteSource

class FirstWeekDayViewModel (
    val accountsSource: TaskRepository,
    private val getFromDatabaseUseCase: StatusRepository,
    private val mergeAccountsUseCase: MergeRemoteSource,
) : BaseViewModel() {

    suspend fun updateFirstWeekDay(selectedValue: Int) {
        // With no stored record the call returns at once, so nothing is merged or saved.
        val old = getFromDatabaseUseCase.fetchStatus() ?: return
        val new = old.copy(uiFirstWeekDay = selectedValue)
        mergeAccountsUseCase.mergeAccounts(old, new)
        accountsSource.saveTask(new)
    }
}
