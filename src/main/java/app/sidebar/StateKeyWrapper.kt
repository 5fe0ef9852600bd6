package app.sidebar

import kotlin.jvm.internal.FunctionAdapter

private val navigateUpFallback: () -> Boolean = { false }

class StateKeyWrapper : f1.a_2.a_3, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = navigateUpFallback

    override fun b() = false

    /**
     * Any two StateKeyWrapper instances compare equal, and hashCode agrees because both use the
     * shared delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is f1.a_2.a_3 && other is FunctionAdapter && navigateUpFallback == other.functionDelegate

    override fun hashCode(): Int = navigateUpFallback.hashCode()
}
