/*
 * Keeps an unread count in LiveData by collecting the repository's count flow from construction
 * until the view model is cleared.
 */
package ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import domain.TemplateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class NotificationCounterViewModel(
        private val repository: TemplateRepository,
) : BaseViewModel() {

    private val counter = MutableLiveData<Int>()
    val unreadCount = counter

    init {
        // flowOn moves only the upstream count flow to IO; collect sets the value on
        // viewModelScope's main dispatcher.
        viewModelScope.launch {
            repository.observeCount()
                    .flowOn(Dispatchers.IO)
                    .collect { counter.value = it }
        }
    }
}
