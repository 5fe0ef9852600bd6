/*
 * Navigate-up listener that always reports the action as unhandled. Equality and hash go through
 * one shared fallback lambda, so every instance equals every other.
 */
package app.sidebar

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

private val navigateUpFallback: () -> Boolean = { false }

class StateKeyWrapper : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = navigateUpFallback

    override fun onNavigateUp() = false

    override fun equals(other: Any?): Boolean =
        other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && navigateUpFallback == other.functionDelegate

    override fun hashCode(): Int = navigateUpFallback.hashCode()
}
