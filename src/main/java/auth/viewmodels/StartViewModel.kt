/*
 * Exposes the StartItem list from itemSource as LiveData. Collection starts in init as soon as the
 * view model exists and stops when viewModelScope is cancelled.
 */
package auth.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.project.model.StartItem
import app.ui2.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.ItemSource

class StartViewModel(
    itemSource: ItemSource
) : BaseViewModel() {

    private val mutableItems = MutableLiveData<List<StartItem>>()
    val items: LiveData<List<StartItem>> = mutableItems

    init {
        // flowOn moves only the upstream getDao flow to IO; onEach still runs on viewModelScope's
        // main dispatcher, where setting value is allowed.
        itemSource.getDao()
            .flowOn(Dispatchers.IO)
            .onEach {
                mutableItems.value = it
            }
            .launchIn(viewModelScope)
    }

}
