/*
 * Adapts the project filter view model's state and effect flows to plain suspend collectors for
 * the project fragment. Each collector builds its renderer or handler once, then forwards every
 * value to it together with the current continuation.
 */
package projectscreen

import app.ui.navigation.FilterSideEffectHandler
import app.ui.navigation.FilterStateRenderer
import app.ui2.ScreenEffect
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ru.cylara.ui.fragments.ProjectFragment
import ui.viewmodels.ProjectFilterViewModel

/** Draws each filter state on the project screen (through [FilterStateRenderer]). */
class FilterStateCollector(fragment: ProjectFragment) : suspend (ProjectFilterViewModel.State) -> Unit {
    private val renderer = FilterStateRenderer(fragment)

    override suspend fun invoke(state: ProjectFilterViewModel.State) {
        // The renderer gets this coroutine's continuation directly; if it returns
        // COROUTINE_SUSPENDED, collection waits until it resumes that continuation.
        suspendCoroutineUninterceptedOrReturn<Unit> { renderer.invoke(state, it) }
    }
}

/** Handles each filter effect on the project screen (through [FilterSideEffectHandler]). */
class FilterEffectCollector(fragment: ProjectFragment) : suspend (ScreenEffect) -> Unit {
    private val handler = FilterSideEffectHandler(fragment)

    override suspend fun invoke(effect: ScreenEffect) {
        suspendCoroutineUninterceptedOrReturn<Unit> { handler.invoke(effect, it) }
    }
}
