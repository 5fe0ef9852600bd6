package app.checklist

import android.view.View
import app.dates.toItemState
import app.tasks.ui.ItemState
import app.ui.bindings.TaskItemBinding
import app.ui.bindings.TaskStateZoomedBinding
import app.ui.items.TaskDetailsItem
import app.ui.navigation.isRepeatingTask
import app.ui2.setVisible
import com.airbnb.lottie.LottieAnimationView
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import ru.cylara.core.ui.views.TaskPlanDateView
import ru.cylara.core.ui.views.TaskStateView
import ru.cylara.core.ui.views.TaskStateViewZoomed

// The board cards' callbacks under the names the column adapters (BoardAdapter,
// ZoomedBoardAdapter) call them: each forwards to the board screen's card callbacks.

/** The callbacks of a card at normal zoom. */
typealias BoardItemCallback = NotificationCallbacks

/** The callbacks of a zoomed-out card. */
typealias ZoomedBoardItemCallback = NotificationListener

/** The assignee of the card at [position] was tapped: opens the assignee picker. */
fun NotificationCallbacks.onAssigneeClick(item: TaskDetailsItem, position: Int) = onCount(item.task.taskId, position)

/** The plan date was tapped: opens the date picker at the task's plan date. */
fun NotificationCallbacks.onDateClick(item: TaskDetailsItem, position: Int) = onSelect(item.task.taskId, item.startDate)

/** The card was tapped: opens the task. */
fun NotificationCallbacks.onItemClick(item: TaskDetailsItem, position: Int) = onAction(item.task.taskId)

/** The zoomed card was tapped: opens the task. */
fun NotificationListener.onItemClick(item: TaskDetailsItem, position: Int) = onAction(item.task.taskId)

/** The done mark of the card was tapped: plays the mark and reports the toggle. */
fun NotificationCallbacks.onStateClick(item: TaskDetailsItem, binding: TaskItemBinding, position: Int) {
    val toggle = toggleState(item, binding.taskStateAnimView, binding.taskState, binding.taskState.state) ?: return
    binding.taskState.state = toggle
    onUpdate(isDone(item), item.isRepeatingTask(), position, updateMillis(item), item.task)
}

/** The done mark of the zoomed card was tapped: as for a card at normal zoom. */
fun NotificationListener.onStateClick(item: TaskDetailsItem, binding: TaskStateZoomedBinding, position: Int) {
    val toggle = toggleState(item, binding.taskStateAnimView, binding.taskState, binding.taskState.state) ?: return
    binding.taskState.state = toggle
    onUpdate(isDone(item), item.isRepeatingTask(), position, updateMillis(item), item.task)
}

/**
 * Starts the mark's animation (backwards when leaving DONE, the static mark hidden) and gives the
 * state the mark takes: DONE from any other state, else the open state by the plan date. Null for
 * a DONE_DISABLED card, whose taps are ignored.
 */
private fun toggleState(item: TaskDetailsItem, animation: LottieAnimationView, mark: View, current: ItemState): ItemState? {
    if (item.state == ItemState.DONE_DISABLED) return null
    animation.setVisible(true)
    if (current == ItemState.DONE) {
        mark.setVisible(false)
        animation.speed = if (animation.speed > 0f) -animation.speed else animation.speed
    }
    animation.playAnimation()
    if (current != ItemState.DONE) return ItemState.DONE
    val open = item.startDate.toItemState()
    return when {
        !item.isRepeatingTask() -> open
        open == ItemState.EXPIRED -> ItemState.REPEATING_EXPIRED
        else -> ItemState.REPEATING_UNDONE
    }
}

/** Whether the task was done before the tap: a repeating one once it has a fact date. */
private fun isDone(item: TaskDetailsItem): Boolean =
    if (item.isRepeatingTask()) item.factDate != null else item.state == ItemState.DONE

/** A repeating task reports its creation date (its fields read as UTC), others the start of today. */
private fun updateMillis(item: TaskDetailsItem): Long =
    if (item.isRepeatingTask()) {
        item.creationDate?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0L
    } else {
        LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }
