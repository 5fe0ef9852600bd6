/*
 * Receives a checklist row's user actions; each one names the task DTO it concerns, and edit
 * actions also pass the EditText involved.
 */
package app.checklist

import android.view.View
import android.widget.EditText
import data.model.ProjectTaskChecklistDTO

interface TaskDetailsCallback {
    fun onTaskClick(task: ProjectTaskChecklistDTO)

    fun onTitleEdit(task: ProjectTaskChecklistDTO, editText: EditText)
    fun onDoneChanged(task: ProjectTaskChecklistDTO, isDone: Boolean)

    fun onDescriptionEdit(task: ProjectTaskChecklistDTO, description: String, editText: EditText)
    fun onAttachmentClick(v: View)
    fun onEditFocus(editText: EditText)
    fun onRefresh()
}
