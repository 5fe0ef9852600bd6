package delegates

import ui.tasks.delegates.TaskEventListener

/** The dashboard's today list (TaskListAdapter): its task rows are bound by TodayTasksBinder. */
object TaskDelegate {

    /** What the rows of the dashboard's list report besides the task events. */
    interface Listener : TaskEventListener {
        fun onProjectOpened(projectId: String, projectName: String)
    }
}
