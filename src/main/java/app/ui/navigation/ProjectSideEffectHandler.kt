/*
 * Forwards each side effect emitted for the project screen to the fragment's suspending
 * handleSideEffect.
 */
package app.ui.navigation

import app.ui2.SideEffect
import ru.cylara.ui.fragments.ProjectFragment

class ProjectSideEffectHandler(private val fragment: ProjectFragment) : suspend (SideEffect) -> Unit
{
    override suspend fun invoke(effect: SideEffect) = fragment.handleSideEffect(effect)
}
