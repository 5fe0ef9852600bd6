/*
 * Exposes the repository's status LiveData unchanged, fetched once at construction, for the UI to
 * observe.
 */
package ui.viewmodels

import androidx.lifecycle.LiveData
import account.model.UserInfo
import app.files.StatusRepository
import app.ui2.BaseViewModel

class LiveStatusViewModel(private val statusRepository: StatusRepository) : BaseViewModel() {

	/** Актуальный статус из репозитория. */
	val statusLiveData: LiveData<UserInfo?> = statusRepository.getStatusLiveData()
}
