package app.checklist

import tasks.ProjectModel

/**
 * Receives a pick in the selection list: project, status and repeat-rule rows report a string id,
 * user rows an int id; each with the kind of value the row stands for.
 */
interface SelectObserver {
    fun onItemSelected(newId: String, type: ProjectModel)

    fun onItemSelected(id: Int, type: ProjectModel)
}
