package app.ui.navigation

import kotlin.jvm.functions.Function1
import ru.cylara.ui.fragments.ProjectDetailsFragment

internal class SearchMenuEnabler(
    private val fragment: ProjectDetailsFragment,
) : Function1<Boolean?, Unit> {

    override fun invoke(
        b: Boolean?,
    ) {
        // A null value throws NullPointerException, and a missing done item is ignored.
        fragment.doneMenuItem?.isEnabled = b!!
    }
}
