/*
 * Observes a nullable ShownInfo and ignores null; for each non-null value it launches a coroutine
 * on the main dispatcher that runs DashboardCompletenessCoroutine with the fragment, the value's
 * message and its completed flag.
 */
package app.ui.navigation

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cylara.ui.fragments.DashboardFragment
import ru.cylara.utils.ShownInfo

class CompletenessObserver(private val fragment: DashboardFragment) :
    Observer<ShownInfo?> {
    override fun onChanged(completeResult: ShownInfo?) {
        if (completeResult != null) {
            CoroutineScope(Dispatchers.Main).launch {
                app.ui.navigation.DashboardCompletenessCoroutine(
                    fragment,
                    completeResult.message,
                    completeResult.completed
                ).invoke(this)
            }
        }
    }
}
