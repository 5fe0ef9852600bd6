package auth.viewmodels

import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import kotlinx.coroutines.Job

/**
 * A job under the view model's scope, to be the parent of the screen's requests: cancelling it
 * cancels them, and clearing the view model cancels it.
 */
internal fun BaseViewModel.createJob(): Job = Job(viewModelScope.coroutineContext[Job])
