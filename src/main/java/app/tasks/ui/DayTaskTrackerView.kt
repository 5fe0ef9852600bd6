/*
 * Shows one day of a task tracker: a localized short weekday name and a task state indicator. The
 * layout is inflated into this LinearLayout during construction, and the binding then exposes its
 * state views as public properties. bind fills both parts for one day.
 */
package app.tasks.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.LottieAnimationView
import ru.cylara.R
import ru.cylara.core.ui.databinding.DayForItemTaskTrackerBinding
import ru.cylara.core.ui.views.TaskStateView

class DayTaskTrackerView(context: Context) : LinearLayout(context, null) {

    /**
     * Built from this view group itself through DayTrackerBindingFactory.
     */
    private val bindingDelegate: ViewBindingProperty<ViewGroup, DayForItemTaskTrackerBinding> =
        viewBinding(DayTrackerBindingFactory())

    private val binding: DayForItemTaskTrackerBinding by bindingDelegate

    var taskStateView: TaskStateView
    var taskStateAnimView: LottieAnimationView

    init {
        // Inflation has to come before the binding reads below, because the binding looks up child
        // views inside this group.
        View.inflate(context, R.layout.day_for_item_task_tracker, this)
        taskStateView = binding.taskState
        taskStateAnimView = binding.taskStateAnimView
    }

    /**
     * @param dateFields instance that contains data about the day of week.
     */
    fun bind(state: ItemState, dateFields: DateFields) {
        // The when lists every DayOfWeek value, which a when used as an expression without an else
        // branch requires.
        binding.dayName.text = when (dateFields.getDayOfWeek()) {
            DayOfWeek.MONDAY -> context.resources.getString(R.string.mon)
            DayOfWeek.TUESDAY -> context.resources.getString(R.string.tue)
            DayOfWeek.WEDNESDAY -> context.resources.getString(R.string.wed)
            DayOfWeek.THURSDAY -> context.resources.getString(R.string.thu)
            DayOfWeek.FRIDAY -> context.resources.getString(R.string.fri)
            DayOfWeek.SATURDAY -> context.resources.getString(R.string.sat)
            DayOfWeek.SUNDAY -> context.resources.getString(R.string.sun)
        }
        binding.taskState.setState(state)
    }
}
