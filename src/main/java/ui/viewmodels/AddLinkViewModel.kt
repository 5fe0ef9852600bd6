package ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import datasource.ShareRemoteSource
import usecases.AddTaskFileUseCase
import kotlinx.coroutines.launch

/**
 * The add-link dialog's view model: both dependencies are public vals for AddLinkAction.
 */
class AddLinkViewModel(
    val addTaskFileUseCase: AddTaskFileUseCase,
    val shareRemoteSource: ShareRemoteSource
) : BaseViewModel() {

    /** Adds the link to the task's files and shares it with the server. */
    fun addLink(taskId: String, title: String, link: String) {
        viewModelScope.launch { AddLinkAction(taskId, title, link, this@AddLinkViewModel)() }
    }
}
