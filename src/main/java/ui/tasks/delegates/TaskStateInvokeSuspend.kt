/*
 * Plays a task row's Lottie checkbox animation and suspends until it finishes. It then flips the
 * state label, sets the animation's visibility and reports the toggle to the listener.
 */
package ui.tasks.delegates

import app.dates.toItemState
import app.tasks.ui.ItemState
import app.ui.items.TaskItem
import app.ui2.awaitAnimation
import app.ui2.setVisible
import app.util.AppUtils
import app.util.todayStartMillis
import com.airbnb.lottie.LottieAnimationView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.cylara.core.ui.model.RepeatType
import ru.cylara.core.ui.views.TaskStateView
import ui.binding.ErrorStateBinding

internal suspend fun AdapterDelegateViewHolder<TaskItem>.invokeTaskState(
    views: ErrorStateBinding,
    listener: TaskEventListener
) {
    val button = views.button as LottieAnimationView
    val image = views.image as TaskStateView
    button.setVisible(true)
    // If the label currently shows DONE, the label is hidden and the speed is forced negative, so
    // the animation plays backwards. For example, a speed of 1.0 becomes -1.0, while -1.0 stays as
    // it is.
    if (image.state == ItemState.DONE) {
        image.setVisible(false)
        button.speed = if (button.speed > 0f) button.speed * -1 else button.speed
    }
    button.playAnimation()
    button.awaitAnimation()
    // The label takes the opposite of the item's state: a DONE item falls back to the state
    // derived from its planDate, and any other state becomes DONE. The item itself is not changed
    // here.
    image.state = if (item.state == ItemState.DONE) item.planDate.toItemState() else ItemState.DONE
    image.setVisible(true)
    button.setVisible(item.state != ItemState.DONE)
    // Because item.state is still the old value, isDone is the state before the tap. hasRepeat is
    // true for every repeat type except NEVER.
    listener.onTaskToggled(
        item.taskId,
        item.state == ItemState.DONE,
        item.repeatTypeId != RepeatType.NEVER.typeId,
        AppUtils.todayStartMillis()
    )
}
