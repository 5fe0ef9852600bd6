/*
 * Adapts the fragment's updateAdapterItems to a (List<*>) -> Unit. The cast to List<Any> is
 * unchecked, so the elements are passed on unconverted.
 */
package app.ui.navigation

import kotlin.jvm.internal.FunctionReference
import ru.cylara.ui.fragments.ProjectTableFragment

class UpdateAdapterItemsReference(private val fragment: ProjectTableFragment) : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
        fragment.updateAdapterItems(p1 as List<Any>)
    }
}
