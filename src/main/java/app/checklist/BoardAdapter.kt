/*
 * Binds task cards in a drag-and-drop board list where each entry pairs a Long id with a
 * TaskDetailsItem. onCreateViewHolder inflates item_board and gives every BoardViewHolder the same
 * callback. onBindViewHolder fills in the name, the icons, the avatar, the colours, the state
 * animation and the date chip. It then wires the row's clicks back to that callback with the item
 * and the position it was bound at.
 */
package app.checklist

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Pair
import app.dates.planDate
import app.livedata.loadAvatar
import app.tasks.ui.ItemState
import app.ui.items.BoardViewHolder
import app.ui.items.TaskDetailsItem
import app.ui.navigation.isRepeatingTask
import app.ui.navigation.setDateLabel
import app.ui.navigation.setState
import app.ui.navigation.setTomorrow
import app.ui.items.setDone
import app.ui.items.setState
import app.ui2.setVisible
import com.woxthebox.draglistview.DragItemAdapter
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectBoardFragment

class BoardAdapter(callback: BoardItemCallback) :
    DragItemAdapter<Pair<Long, TaskDetailsItem>, BoardViewHolder>() {

    /**
     * The callback is public and shared by every holder this adapter creates.
     */
    val callback: BoardItemCallback = callback

    init {
        // Starts with an empty mutable list, so the base adapter has a list to work on before any
        // items are set.
        mItemList = ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_board, parent, false)
        return BoardViewHolder(view, callback)
    }

    /**
     * The pair's first value is the id the drag base class uses to track a row, so each row needs
     * a distinct id.
     */
    override fun getUniqueItemId(position: Int): Long = mItemList[position].first

    override fun onBindViewHolder(holder: BoardViewHolder, position: Int) {
        // Lets the drag base class prepare the holder for this position before the row's fields
        // are overwritten.
        super.onBindViewHolder(holder, position)
        val item = mItemList[position].second
        val binding = holder.binding
        binding.taskState.setState(item.state)
        binding.taskName.text = item.task.name
        // A description of only whitespace, such as "  ", counts as blank and hides the icon.
        binding.iconDescription.setVisible(item.task.description.isNotBlank())
        binding.iconAttachments.setVisible(item.hasAttachments)
        binding.iconChecklist.setVisible(item.hasSubtasks)
        binding.iconRepeatingTask.setVisible(item.isRepeatingTask())
        // Only team tasks load an avatar; other tasks clear the image, so a recycled holder does
        // not keep the previous row's avatar.
        if (item.task.teamId != null) {
            binding.assigneeImage.loadAvatar(item.assigneeUrl)
        } else {
            binding.assigneeImage.setImageDrawable(null)
        }
        // The lambda captures the position at bind time, not the holder's position when clicked.
        binding.assigneeImageClicker.setOnClickListener { holder.callback.onAssigneeClick(item, position) }
        // The three parts of this result feed the date chip below: first goes to setTomorrow,
        // second to setDateLabel and third to setState.
        val planDate = planDate(item.startDate)
        // For a repeating task, done means a factDate is set. Otherwise it means state == DONE.
        // For example, a repeating task in state DONE with a null factDate gives done = false.
        val done = if (item.isRepeatingTask())
            item.factDate != null
        else item.state == ItemState.DONE

        // Branches on the state's declaration order
        when (item.state.ordinal) {
            // For ordinal 0, the name stays in the primary colour only for a repeating task
            // without a factDate. Otherwise the name is greyed and the avatar is multiplied by
            // disabledTextColor.
            0 -> {
                if (item.isRepeatingTask() && item.factDate == null) {
                    binding.taskName.setTextColor(holder.primaryTextColor)
                    binding.assigneeImage.setColorFilter(Color.TRANSPARENT)
                } else {
                    binding.taskName.setTextColor(holder.disabledColor)
                    binding.assigneeImage.setColorFilter(
                        holder.disabledTextColor,
                        PorterDuff.Mode.MULTIPLY
                    )
                }
                binding.taskStateAnimView.run {
                    // Forces the speed to zero or below, so the animation runs backwards; for
                    // example, 1.0 becomes -1.0, and -1.0 stays as it is.
                    speed = if (speed > 0) -speed else speed
                    setFrame(10)
                }
            }

            // Ordinal 5 greys the name and avatar but leaves the state animation's speed and frame
            // as they are.
            5 -> {
                binding.taskName.setTextColor(holder.disabledColor)
                binding.assigneeImage.setColorFilter(
                    holder.disabledTextColor,
                    PorterDuff.Mode.MULTIPLY
                )
            }

            else -> {
                // Every other state gets the primary colour and a transparent avatar filter.
                binding.taskName.setTextColor(holder.primaryTextColor)
                binding.assigneeImage.setColorFilter(Color.TRANSPARENT)
                binding.taskStateAnimView.run {
                    // Forces the speed to zero or above, so the animation runs forward from frame
                    // 0; for example, -1.0 becomes 1.0.
                    speed = if (speed > 0) speed else -speed
                    setFrame(0)
                }
            }
        }

        with(holder.binding.taskDate) {
            setDone(done)
            setTomorrow(planDate.first)
            setDateLabel(planDate.second)
            setState(planDate.third)
        }

        holder.binding.taskDate.setOnClickListener { holder.callback.onDateClick(item, position) }
        holder.binding.taskLayout.setOnClickListener { holder.callback.onItemClick(item, position) }
        // The binding is passed along with the item, so the handler can reach this row's views.
        holder.binding.taskStateClick.setOnClickListener { holder.callback.onStateClick(item, binding, position) }
    }
}
