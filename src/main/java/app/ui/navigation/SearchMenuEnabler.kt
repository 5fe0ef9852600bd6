package app.ui.navigation

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.functions.Function1
import ru.cylara.ui.fragments.ProjectDetailsFragment

internal class SearchMenuEnabler(
    private val fragment: ProjectDetailsFragment,
) : Function1<Boolean?, Unit>, Consumer<CharSequence> {

    override fun invoke(
        b: Boolean?,
    ) {
        // A null value throws NullPointerException, and a missing done item is ignored.
        fragment.doneMenuItem?.isEnabled = b!!
    }

    /** The name field's text, once it is not blank: saving is allowed. */
    override fun accept(text: CharSequence) = invoke(text.isNotBlank())
}
