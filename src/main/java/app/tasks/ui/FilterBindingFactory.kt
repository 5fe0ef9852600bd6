/*
 * Binds the filter layout's views already present in a given view group, without inflating.
 */
package app.tasks.ui

import android.view.ViewGroup
import ru.cylara.core.ui.databinding.FilterBinding

internal class FilterBindingFactory : Function1<ViewGroup, FilterBinding> {

    override fun invoke(viewGroup: ViewGroup): FilterBinding {
        return FilterBinding.bind(viewGroup)
    }
}
