package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dates.toItemState
import app.tasks.ui.ItemState
import app.ui.items.TaskItem
import app.ui2.awaitAnimation
import app.ui2.setVisible
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import ru.cylara.R
import ru.cylara.core.ui.model.RepeatType
import ru.cylara.databinding.ItemTaskBinding
import ui.tasks.delegates.TaskEventListener

/**
 * A task row of the dashboard's today list (item_task): its name and state mark; a tap opens the
 * task, a tap on the mark plays the toggle animation, flips the mark and reports the new state.
 */
class TaskDelegate(private val listener: TaskEventListener) :
    AbsListItemAdapterDelegate<TaskItem, ListItem, TaskDelegate.ViewHolder>() {

    /** What the rows of the dashboard's list report besides the task events. */
    interface Listener : TaskEventListener {
        fun onProjectOpened(projectId: String, projectName: String)
    }

    class ViewHolder(binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        val taskName = binding.taskName
        val taskStateAnimView = binding.taskStateAnimView
        val taskStateContainer = binding.taskStateContainer
        val taskStateLabel = binding.taskStateLabel
        var job: Job? = null
    }

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is TaskItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ItemTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(item: TaskItem, holder: ViewHolder, payloads: MutableList<Any>) = with(holder) {
        val context = itemView.context
        val grayColor = ContextCompat.getColor(context, R.color.text_primary)
        val blackColor = ContextCompat.getColor(context, R.color.text_disabled)
        taskName.text = item.name
        taskStateLabel.state = item.state
        when (item.state.ordinal) {
            0 -> {
                taskName.setTextColor(if (item.repeatTypeId != RepeatType.NEVER.typeId && item.factDate == null) grayColor else blackColor)
            }
            5 -> taskName.setTextColor(blackColor)
            else -> taskName.setTextColor(grayColor)
        }
        with(taskStateAnimView) {
            setVisible(item.state == ItemState.DONE)
            // A done task's animation stands at its end, ready to play backwards.
            if (item.state == ItemState.DONE) {
                speed = if (speed > 0f) speed * -1f else speed
                frame = 10
            } else {
                speed = if (speed > 0f) speed else speed * -1f
                frame = 0
            }
        }
        itemView.setOnClickListener { listener.onTaskRenamed(item.taskId, HEADER_TITLE) }
        taskStateContainer.setOnClickListener {
            job = CoroutineScope(Dispatchers.Main).launch { toggle(holder, item) }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).job?.cancel()
    }

    private suspend fun toggle(holder: ViewHolder, item: TaskItem) = with(holder) {
        taskStateAnimView.setVisible(true)
        if (taskStateLabel.state == ItemState.DONE) {
            taskStateLabel.setVisible(false)
            taskStateAnimView.speed = if (taskStateAnimView.speed > 0f) taskStateAnimView.speed * -1 else taskStateAnimView.speed
        }
        taskStateAnimView.playAnimation()
        taskStateAnimView.awaitAnimation()
        taskStateLabel.state = if (item.state == ItemState.DONE) item.planDate.toItemState() else ItemState.DONE
        taskStateLabel.setVisible(true)
        taskStateAnimView.setVisible(item.state != ItemState.DONE)
        listener.onTaskToggled(
            item.taskId,
            item.state == ItemState.DONE,
            item.repeatTypeId != RepeatType.NEVER.typeId,
            LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        )
    }

    private companion object {
        /** Where a task is opened from, for the event log. */
        const val HEADER_TITLE = "My today tasks"
    }
}
