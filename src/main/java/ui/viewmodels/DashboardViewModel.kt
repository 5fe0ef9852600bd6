package ui.viewmodels

import account.model.UserInfo
import androidx.lifecycle.LiveData
import app.ui2.BaseViewModel
import app.views.TextItem
import domain.DashboardRepository

class DashboardViewModel(
        private val repository: DashboardRepository
) : BaseViewModel() {

    /**
     * Each LiveData is fetched once, at construction, and kept for the view model's lifetime.
     */
    val notifications: LiveData<List<UserInfo>> = repository.notifications()
    val projects: LiveData<List<TextItem>> = repository.projects()
    val members: LiveData<List<TextItem>> = repository.members()
}
