package app.checklist

import data.model.ProjectTaskDTO
import time.DateTime

/**
 * What a task card of the board (normal zoom) asks its screen to do: open the task, pick its plan
 * date, toggle it done or undone, pick its assignee.
 */
interface NotificationCallbacks {
    /** Opens the task [id]. */
    fun onAction(id: String)

    /** Opens the plan date picker for [itemId], starting at [date] (null: none set). */
    fun onSelect(itemId: String, date: DateTime?)

    /**
     * The task's done mark was toggled: [hasChanged] it was done before, [withRepeat] it repeats,
     * [position] its row, [index] the repeat's new date in millis (null: none).
     */
    fun onUpdate(hasChanged: Boolean, withRepeat: Boolean, position: Int, index: Long?, task: ProjectTaskDTO)

    /** Opens the assignee picker for [itemId], the card at row [count]. */
    fun onCount(itemId: String, count: Int)
}
