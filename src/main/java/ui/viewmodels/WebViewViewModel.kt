/*
 * Drives a file download screen: events sent to the channel are reduced one at a time into a new
 * State, which is published only when it differs from the current one. Opening a URI stores the
 * project id and target, then fetches an access code in the background. The code yields a download
 * link, and saving bytes writes them to the stored URI, ending in Reset or an error state. Some
 * branches enqueue follow-up events instead of setting state directly.
 */
package ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import app.ui2.StatusMessage
import usecases.ActivityRepository
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class WebViewViewModel(
    private val repository: ActivityRepository,
    private val api: String,
    private val linkAPI: String,
    private val downloadApi: String
) : BaseViewModel() {

    sealed class Event {
        data class OpenUri(val uri: Uri, val projectId: String) : Event()
        data object Reset : Event()
        data class CodeReceived(val code: String) : Event()
        data class LinkReady(val link: String) : Event()
        data class SaveRequested(val context: Context, val xlsxAsBytes: ByteArray) : Event()
        data class ErrorOccurred(val error: Throwable) : Event()
        data class CodeFetchFailed(val codeError: StatusMessage<String>) : Event()
    }

    /**
     * Unlimited capacity lets trySend from the reducer and background coroutines succeed without
     * waiting for space while the channel is open.
     */
    val events = Channel<Event>(Channel.UNLIMITED)
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    data class State(
        val projectId: String = "",
        val code: String = "",
        val uri: Uri = Uri.EMPTY,
        val link: String? = null,
        val getCodeError: StatusMessage<String>? = null,
        val savingFileError: Throwable? = null,
        val isFinished: Boolean = false
    ) {
        val codeError: StatusMessage<String>? get() = getCodeError
        val finished: Boolean get() = isFinished
    }

    init {
        // Events are handled sequentially in viewModelScope, and the next one is not reduced until
        // the previous state has been set.
        events.receiveAsFlow()
            .map { reduce(it) }
            .distinctUntilChanged()
            .onEach { _state.value = it }
            .launchIn(viewModelScope)
    }

    private suspend fun reduce(event: Event): State {
        val state = _state.value
        return when (event) {
            is Event.CodeReceived -> {
                // linkAPI and downloadApi serve as format patterns, and the project link is
                // URL-encoded before it goes into the download URL with api and the code.
                val link = linkAPI.format(api, state.projectId)
                val url = downloadApi.format(api, event.code, URLEncoder.encode(link, "UTF-8"))
                // The link is applied when this LinkReady event is reduced later, so this state
                // clears it in the meantime.
                events.trySend(Event.LinkReady(url))
                state.copy(link = null)
            }

            is Event.CodeFetchFailed -> state.copy(link = null, getCodeError = event.codeError)
            Event.Reset -> state.copy(isFinished = true)
            is Event.LinkReady -> state.copy(link = event.link)
            is Event.SaveRequested -> {
                // Reduction suspends until the write ends, so later events wait; the returned
                // Result is ignored because the outcome arrives as Reset or ErrorOccurred.
                saveFile(event.context, event.xlsxAsBytes)
                state.copy(link = null)
            }

            is Event.OpenUri -> {
                // Launched separately so the reducer returns at once; the projectId set below is
                // in place before CodeReceived is reduced and reads it.
                viewModelScope.launch {
                    // Requests the access code used to build the download link
                    val codeResponse = repository.execute()
                    val code = codeResponse.payload
                    events.trySend(
                        if (code != null) Event.CodeReceived(code) else Event.CodeFetchFailed(codeResponse)
                    )
                }
                state.copy(projectId = event.projectId, uri = event.uri)
            }

            is Event.ErrorOccurred -> state.copy(link = null, savingFileError = event.error)
        }
    }

    private suspend fun saveFile(context: Context, xlsxBytes: ByteArray): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching<Unit> {
                // The !! throws when the resolver returns no stream, and runCatching turns that
                // into ErrorOccurred; the URI comes from the state set by OpenUri.
                context.contentResolver
                    .openOutputStream(_state.value.uri)!!
                    .use { stream ->
                        stream.write(xlsxBytes)
                        stream.flush()
                    }
            }.onSuccess {
                events.trySend(Event.Reset)
            }.onFailure {
                events.trySend(Event.ErrorOccurred(it))
            }
        }
}
