/*
 * Holds what a BaseFragment listens to: navigation directions, and screen effects sent either
 * through a buffered channel read as a flow or through a holder that sideEffects only aliases.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.livedata.ViewModelHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

open class BaseViewModel : ViewModel() {
    val navigationEvents = ViewModelHolder<NavDirections>()
    val effectChannel = Channel<ScreenEffect>(Channel.BUFFERED)
    private val effects = effectChannel.receiveAsFlow()
    open val effectFlow: Flow<ScreenEffect> = effects
    val sideEffectEvents = ViewModelHolder<ScreenEffect>()
    val sideEffects = sideEffectEvents
}
