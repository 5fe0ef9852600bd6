/*
 * Binds the search toolbar layout's views found in a given view group; the group must already
 * contain that layout.
 */
package app.tasks.ui

import android.view.ViewGroup
import ru.cylara.core.ui.databinding.SearchToolbarBinding

internal class SearchToolbarBindingFactory :
    Function1<@ParameterName(name = "viewGroup") ViewGroup, SearchToolbarBinding> {

    override fun invoke(viewGroup: ViewGroup): SearchToolbarBinding {
        return SearchToolbarBinding.bind(viewGroup)
    }
}
