/*
 * Binds compact board cards from the same id-and-item pairs as the full board, but sets only the
 * name, the state icon and the state animation. Click handlers pass the holder's position at click
 * time.
 */
package app.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Pair
import app.ui.items.TaskDetailsItem
import app.ui.items.ZoomedViewHolder
import app.ui.items.bottomBorder
import app.ui.items.setState
import app.ui.navigation.isRepeatingTask
import com.woxthebox.draglistview.DragItemAdapter
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectBoardFragment

class ZoomedBoardAdapter(callback: ZoomedBoardItemCallback) :
    DragItemAdapter<Pair<Long, TaskDetailsItem>, ZoomedViewHolder>() {

    /**
     * A single callback shared by every ZoomedViewHolder.
     */
    val callback: ZoomedBoardItemCallback = callback

    init {
        // Gives the base adapter an empty mutable list to work on before items are set.
        mItemList = ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoomedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_board_zoomed, parent, false)
        return ZoomedViewHolder(view, callback)
    }

    /**
     * The pair's first value is the drag id, so ids must differ between rows.
     */
    override fun getUniqueItemId(position: Int): Long = mItemList[position].first

    override fun onBindViewHolder(holder: ZoomedViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = mItemList[position].second
        val binding = holder.binding
        binding.taskState.setState(item.state)
        holder.taskNameView.text = item.task.name

        // Branches on the state's declaration order
        when (item.state.ordinal) {
            // For ordinal 0, the name is greyed unless the task repeats and has no factDate; the
            // animation is made to run backwards from frame 10.
            0 -> {
                if (item.isRepeatingTask() && item.factDate == null) {
                    holder.taskNameView.setTextColor(holder.primaryTextColor)
                } else {
                    holder.taskNameView.setTextColor(holder.disabledTextColor)
                }
                binding.taskStateAnimView.run {
                    speed = if (speed > 0) -speed else speed
                    setFrame(10)
                }
            }

            // Only greys the name; the animation keeps its current speed and frame.
            5 -> {
                holder.taskNameView.setTextColor(holder.disabledTextColor)
            }

            else -> {
                holder.taskNameView.setTextColor(holder.primaryTextColor)
                binding.taskStateAnimView.run {
                    // For example, a speed of -1.5 becomes 1.5, so the animation plays forward
                    // from frame 0.
                    speed = if (speed > 0) speed else -speed
                    setFrame(0)
                }
            }
        }

        // adapterPosition is read when the row is clicked, so it reflects moves made after
        // binding, or -1 if the holder has no position.
        binding.bottomBorder.setOnClickListener { holder.callback.onItemClick(item, holder.adapterPosition) }
        binding.taskStateClick.setOnClickListener { holder.callback.onStateClick(item, binding, holder.adapterPosition) }
    }
}
