package app.checklist

import data.model.ProjectTaskDTO

/** What a task card of the zoomed-out board asks its screen to do: open it, toggle it done. */
interface NotificationListener {
    /** Opens the task [id]. */
    fun onAction(id: String)

    /** The done mark was toggled; the arguments are those of [NotificationCallbacks.onUpdate]. */
    fun onUpdate(hasChanged: Boolean, withRepeat: Boolean, position: Int, index: Long?, task: ProjectTaskDTO)
}
