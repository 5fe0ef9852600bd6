/*
 * Binds the day tracker layout's views found in a given view group and inflates nothing;
 * DayTaskTrackerView uses it on itself.
 */
package app.tasks.ui

import android.view.ViewGroup
import ru.cylara.core.ui.databinding.DayForItemTaskTrackerBinding

internal class DayTrackerBindingFactory :
    Function1<@ParameterName(name = "viewGroup") ViewGroup, DayForItemTaskTrackerBinding> {

    override fun invoke(viewGroup: ViewGroup): DayForItemTaskTrackerBinding {
        return DayForItemTaskTrackerBinding.bind(viewGroup)
    }
}
