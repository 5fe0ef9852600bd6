package app.ui.navigation

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.functions.Function1
import ru.cylara.ui.fragments.ProjectDetailsFragment

internal class SearchMenuEnabler(
    private val fragment: ProjectDetailsFragment,
) : Function1<Boolean?, Unit>, Consumer<Boolean> {

    override fun invoke(
        b: Boolean?,
    ) {
        // A null value throws NullPointerException, and a missing done item is ignored.
        fragment.doneMenuItem?.isEnabled = b!!
    }

    /** Whether the name field holds a non-blank name: saving is allowed only then. */
    override fun accept(notBlank: Boolean) = invoke(notBlank)
}
