/*
 * Sets up a task row. It looks up the name, animation, container and state label views once per
 * holder and wraps them in an ErrorStateBinding. Each bind sets the name, the state label and the
 * text color, and places the Lottie animation at frame 10 reversed or at frame 0 forward. A tap on
 * the row calls onTaskRenamed, and a tap on the checkbox starts a main-dispatcher coroutine
 * running invokeTaskState. At most one such job is kept per holder, and it is cancelled when the
 * view is recycled.
 */
package ui.tasks.delegates

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tasks.ui.ItemState
import app.tasks.ui.ViewFinder
import app.ui.items.TaskItem
import app.ui2.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.cylara.R
import ru.cylara.core.ui.model.RepeatType
import ru.cylara.core.ui.views.TaskStateView
import ui.binding.ErrorStateBinding

internal class TodayTasksBinder(private val listener: TaskEventListener) : (AdapterDelegateViewHolder<TaskItem>) -> Unit {
    /**
     * Fixed string passed as the name argument of every onTaskRenamed call from this row.
     */
    private val headerTitle = "My today tasks"

    override fun invoke(delegate: AdapterDelegateViewHolder<TaskItem>) {
        val root = delegate.itemView
        val taskName = ViewFinder.find(root, R.id.taskName) as TextView?
            ?: throw missingView(root, R.id.taskName)
        val taskStateAnimView = ViewFinder.find(root, R.id.taskStateAnimView) as LottieAnimationView?
            ?: throw missingView(root, R.id.taskStateAnimView)
        val taskStateContainer = ViewFinder.find(root, R.id.taskStateContainer) as FrameLayout?
            ?: throw missingView(root, R.id.taskStateContainer)
        val taskStateLabel = ViewFinder.find(root, R.id.taskStateLabel) as TaskStateView?
            ?: throw missingView(root, R.id.taskStateLabel)
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        val views = ErrorStateBinding(root as LinearLayout, taskName, taskStateAnimView, taskStateContainer, taskStateLabel)

        val context = root.context
        // grayColor holds text_primary and blackColor holds text_disabled; the branches below
        // choose between these two by variable.
        val grayColor = ContextCompat.getColor(context, R.color.text_primary)
        val blackColor = ContextCompat.getColor(root.context, R.color.text_disabled)

        // Shared by the checkbox handler and the recycle handler of this holder, so each can
        // cancel the toggle the other one knows about.
        var job: Job? = null

        delegate.bind {
            with(views) {
                val descriptionBinding = description as TextView
                descriptionBinding.text = delegate.item.name
                (image as TaskStateView).state = delegate.item.state
                val elementView = button as LottieAnimationView

                // ordinal 0 is ItemState.DONE
                when (delegate.item.state.ordinal) {
                    // Repeating tasks with no factDate get grayColor, and every other DONE task
                    // gets blackColor. The animation is then reversed and set to frame 10.
                    0 -> {
                        if (delegate.item.repeatTypeId != RepeatType.NEVER.typeId && delegate.item.factDate == null) {
                            descriptionBinding.setTextColor(grayColor)
                        } else {
                            descriptionBinding.setTextColor(blackColor)
                        }
                        elementView.speed = if (elementView.speed > 0f) elementView.speed * -1f else elementView.speed
                        elementView.setFrame(10)
                    }

                    // This branch changes only the text color and leaves the animation's speed and
                    // frame as they were, until the block below sets them.
                    5 -> {
                        descriptionBinding.setTextColor(blackColor)
                    }

                    else -> {
                        // Any other state gets grayColor and runs the animation forward from frame
                        // 0, so a speed of -1.0 becomes 1.0.
                        descriptionBinding.setTextColor(grayColor)
                        elementView.speed = if (elementView.speed > 0f) elementView.speed else elementView.speed * -1f
                        elementView.setFrame(0)
                    }
                }

                // Sets speed and frame again by enum value rather than ordinal. After this block
                // the animation is reversed at frame 10 and visible for DONE, and forward at frame
                // 0 and hidden for every other state.
                with(elementView) {
                    setVisible(delegate.item.state == ItemState.DONE)
                    when (delegate.item.state) {
                        ItemState.DONE -> {
                            speed = if (speed > 0f) speed * -1f else speed
                            setFrame(10)
                        }

                        else -> {
                            speed = if (speed > 0f) speed else speed * -1f
                            setFrame(0)
                        }
                    }
                }

                (rootView as View).setOnClickListener {
                    // Passes the fixed headerTitle, not the item's name.
                    listener.onTaskRenamed(delegate.item.taskId, headerTitle)
                }
                (checkbox as View).setOnClickListener {
                    // Cancels the previous toggle coroutine, if any, before launching a new one,
                    // so repeated taps do not leave several toggles running.
                    job?.cancel(null)
                    // A new scope is built on each tap; the job stored in the shared variable is
                    // the only handle later cancellation uses.
                    job = CoroutineScope(Dispatchers.Main).launch {
                        delegate.invokeTaskState(views, listener)
                    }
                }
            }
        }
        // onViewRecycled throws if already set, so this binder runs once per delegate.
        // Cancels the toggle coroutine still running, if any.
        delegate.onViewRecycled {
            job?.cancel(null)
        }
    }

    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
