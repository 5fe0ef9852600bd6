package ui.viewmodels

import account.model.UserInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.files.StatusRepository
import app.ui2.BaseViewModel

/**
 * The date choice screen's model: the user's settings (the first day of the week of the calendar),
 * read once when the screen first observes them.
 */
class DateSelectionViewModel(
    private val userRepository: StatusRepository,
) : BaseViewModel() {

    val userInfo: LiveData<UserInfo> = liveData {
        userRepository.fetchStatus()?.let { emit(it) }
    }
}
