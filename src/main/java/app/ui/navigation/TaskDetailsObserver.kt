/*
 * Binds a task's details to the task editing screen each time the observed task changes, and a
 * null task shows a not-found toast and returns to the dashboard. Otherwise it works through the
 * fragment's binding in order: completion state and its animation, name, repeat settings, project,
 * reminder, status column, owner and assignee, planned date, description, checklist, attachments
 * and creation date. It also wires click listeners back to fragment handlers. Edit rights for
 * project, owner and people fields come from whether the current user owns the task or its
 * project.
 */
package app.ui.navigation
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

import android.text.format.DateFormat
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.tasks.ui.ItemState
import app.tasks.ui.PlanDateLocation
import app.tasks.ui.TaskRemindDateView
import app.ui2.setVisible
import app.ui.items.AddTaskFileItem
import app.ui.items.AddTaskToChecklistItem
import app.ui.items.ChecklistItem
import dates.describePlanDate
import java.util.Date
import kotlinx.coroutines.launch
import ru.cylara.R
import ru.cylara.core.ui.model.RepeatType
import ru.cylara.ui.fragments.EditTaskFragment
import tasks.TaskDetails
import kotlin.jvm.internal.FunctionAdapter

class TaskDetailsObserver(val fragment: EditTaskFragment) : Observer<TaskDetails?>, FunctionAdapter
{
    override fun getFunctionDelegate() = fragment::setTask

    override fun onChanged(task: TaskDetails?)
    {
        if (task == null)
        {
            Toast.makeText(fragment.requireContext(), fragment.getString(
                    R.string.task_not_found), Toast.LENGTH_SHORT).show()
            // Pops back to the dashboard destination while keeping it on the stack, and the return
            // skips all binding.
            NavHostFragment.findNavController(fragment).popBackStack(R.id.dashboardFragment, false)
            return
        }

        with(fragment.binding)
        {
            // A null fileUploadState marks the first binding, which seeds it from the view model;
            // otherwise it is the state compared against below.
            val previousState = fragment.fileUploadState
            if (previousState != null)
            {
                // A changed state animates from the previous one in the view lifecycle scope,
                // unless suppressNextUpdate asks to skip once. The unchanged or suppressed case
                // sets the state directly and hides the animation view.
                if (previousState != fragment.viewModel.itemState
                    && !fragment.suppressNextUpdate)
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        setStateWithAnimation(previousState,
                            this@with, fragment)
                    }
                else
                {
                    toolbarLayout.stateView.state = fragment.viewModel.itemState
                    toolbarLayout.taskStateAnimView.setVisible(false)
                }
                fragment.suppressNextUpdate = false
            }
            else
            {
                fragment.fileUploadState = fragment.viewModel.itemState
                toolbarLayout.stateView.state = fragment.fileUploadState!!
                // The animation is parked at frame 10 with negative speed for DONE, and at frame 0
                // with positive speed otherwise. For example, a speed of 1.5 becomes -1.5 for
                // DONE, and -1.5 becomes 1.5 for any other state.
                when (toolbarLayout.stateView.state)
                {
                    ItemState.DONE ->
                    {
                        toolbarLayout.taskStateAnimView.apply {
                            speed =  if (speed > 0) -speed else speed
                            setFrame(10)
                        }
                    }
                    else ->
                    {
                        toolbarLayout.taskStateAnimView.apply {
                            speed = if (speed > 0) speed else -speed
                            setFrame(0)
                        }
                    }
                }
                toolbarLayout.taskStateAnimView.setVisible(
                    toolbarLayout.stateView.state == ItemState.DONE)
            }

            toolbarLayout.stateContainer.setOnClickListener {
                fragment.onTaskStateClicked(this@with, task)
            }

            // A set factDate counts the task as done, and its name is then drawn in the disabled
            // text color.
            val taskAlreadyDone = task.factDate != null
            with(toolbarLayout)
            {
                nameEdit.setText(task.name)
                nameEdit.setTextColor(if (taskAlreadyDone) ContextCompat.getColor(
                    fragment.requireContext(), R.color.text_disabled) else
                    ContextCompat.getColor(fragment.requireContext(), R.color.text_primary))
            }

            val owner = task.taskOwner
            val isCurrentUserTaskOwner = owner.userId == fragment.viewModel.currentUserId
            val isCurrentUserProjectOwner = task.project.ownerId == fragment.viewModel.currentUserId
            // Owning either the task or its project grants edit rights, so a user who owns only
            // the project still gets true.
            val isCurrentUserOwner = isCurrentUserTaskOwner || isCurrentUserProjectOwner

            val repeatType = task.repeatType

            repeatSummary.text = fragment.getString(repeatType.titleResId)
            repeatSummary.setOnClickListener { fragment.onRepeatClicked() }

            // Настраиваем виджет выбора дня
            taskWeeklyRepeatRuleView.setVisible(repeatType ==  RepeatType.WEEKLY)
            // Weekday toggles are editable only while the deadline is in the future, and changes
            // go to updateTaskRepeatRule with the selected ids.
            taskWeeklyRepeatRuleView.setupWeekdays(
                fragment.viewModel.weekStartDay,
                task.repeatRule,
                isEditable = fragment.isDeadlineInFuture()) { ids ->
                fragment.viewModel.updateTaskRepeatRule(ids)
            }

            projectName.text = task.project.name
            projectName.isEnabled = isCurrentUserOwner
            if (isCurrentUserOwner)
                projectName.setOnClickListener { fragment.onProjectNameClicked() }

            val remindDate = task.remindDate
            taskRemindDateContainer.setVisible(remindDate !=  null)
            repeatSwitch.isChecked = remindDate !=  null
            // Old date and time views are removed before new ones are added, so repeated emissions
            // do not stack them; the switch mirrors whether a remind date exists.
            taskRemindDateContainer.removeAllViews()
            if (remindDate != null)
            {
                // The remind date is in epoch milliseconds and is turned into local date and time
                // in the device's default zone before formatting.
                val remindDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(remindDate), ZoneId.systemDefault())
                val dateString = DateTimeFormatter.ofPattern("dd.MM.yyyy").format(remindDateTime)
                val timeString = DateTimeFormatter.ofPattern("HH:mm").format(remindDateTime)

                taskRemindDateContainer.addView(TaskRemindDateView.create(fragment.requireContext(),
                    dateString, R.drawable.ic_calendar_shortcut, 0, fragment::askNewRemindDate))

                taskRemindDateContainer.addView(TaskRemindDateView.create(fragment.requireContext(),
                    timeString, R.drawable.ic_clock, 8) { fragment.showTimePicker(taskRemindDateContainer) })
            }
            repeatSwitch.setOnClickListener { fragment.onIsTaskRemindDateClicked(this@with) }

            // The status label shows the first column whose projectColumnId equals the task's
            // projectStatusId. With no match the name is null and the label shows no text.
            val taskStatus = fragment.viewModel.columns
                .firstOrNull { it.projectColumnId == task.projectStatusId }?.name

            statusLabel.text = taskStatus
            statusLabel.setOnClickListener { fragment.onTaskStatusClicked() }

            toolbarOwner.primary.userView.setName(owner.name)
            toolbarOwner.primary.userView.setPhoto(owner.photoUrl)
            toolbarOwner.primary.userView.isEnabled = isCurrentUserOwner
            if (isCurrentUserOwner)
                toolbarOwner.primary.userView.setOnClickListener { fragment.onTaskOwnerClicked() }

            val assignee = task.taskAssignee
            // Without an assignee, a no-assigned label and a placeholder image are shown;
            // onTaskAssigneeClicked is attached in both cases.
            if (assignee == null)
            {
                toolbarOwner.secondary.userView.setName(fragment.getString(R.string.no_assigned))
                toolbarOwner.secondary.userView.setUserImage(
                    R.drawable.img_user_not_added_placeholder)
            }
            else
            {
                toolbarOwner.secondary.userView.setName(assignee.name)
                toolbarOwner.secondary.userView.setPhoto(assignee.photoUrl)
                toolbarOwner.secondary.userView.isEnabled = true
            }
            toolbarOwner.secondary.userView.setOnClickListener { fragment.onTaskAssigneeClicked() }

            // describePlanDate returns a triple whose first, second and third parts feed
            // setTomorrow, setDateLabel and setState, in that order.
            val plan = describePlanDate(fragment.viewModel.plannedDate)
            taskPlanDateView.primary.setLocation(PlanDateLocation.DETAILS)
            taskPlanDateView.primary.setTomorrow(plan.first)
            taskPlanDateView.primary.setDateLabel(plan.second)
            taskPlanDateView.primary.setState(plan.third)
            taskPlanDateView.primary.setOnClickListener { fragment.onTaskPlannedDateClicked(task) }

            // The description is filled only while the field is empty, so text already in the
            // field is not replaced by a later emission.
            if (taskDescription.secondary.text.isNullOrEmpty())
                taskDescription.secondary.setText(task.description)

            // The add-item row is appended after the task's checklist and is built with whether
            // the deadline is still in the future.
            val addChecklistItem = AddTaskToChecklistItem(fragment.isDeadlineInFuture())
            val mappedChecklist = task.checklist + addChecklistItem

            // While any checklist item is being edited the list is not resubmitted, which leaves
            // the edited row as it is until a later emission.
            val editing = fragment.checklistAdapter.items.any { it is ChecklistItem && it.isEditing }
            if (!editing)
            {
                fragment.checklistAdapter.submitList(mappedChecklist)
                fragment.checklistAdapter.refresh()
            }

            attachmentsLayout.recyclerView.adapter = fragment.attachmentAdapter.value
            val mappedAttachments = task.files + AddTaskFileItem()
            fragment.attachmentAdapter.value.submitList(mappedAttachments)

            if (isCurrentUserOwner)
            {
                addPeople.visibility = View.VISIBLE
                addPeople.setOnClickListener { fragment.onAddTaskPeopleClicked(task) }
            }
            else addPeople.visibility = View.GONE

            // The complete button and its delimiter show only for a future deadline and a repeat
            // type other than NEVER; its label and icon then switch on factDate.
            val isRepeatableTask = fragment.isDeadlineInFuture() &&
                    repeatType != RepeatType.NEVER
            completeTask.setVisible(isRepeatableTask)
            completeDelimeter.setVisible(isRepeatableTask)
            if (isRepeatableTask)
            {
                if (!taskAlreadyDone)
                {
                    completeTask.text = completeTask.resources.getString(
                        R.string.project_task_complete_label)
                    completeTask.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_task_fully_completed, 0,0,0)
                }
                else
                {
                    completeTask.text = completeTask.resources.getString(
                        R.string.project_task_uncomplete_label)
                    completeTask.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_task_completion_cancel, 0,0,0)
                }
                completeTask.setOnClickListener { fragment.onCompleteOrUnCompleteTaskClicked(task) }
            }

            // The creation time follows the device's 24-hour setting, so 14:30 stays 14:30 or
            // becomes 02:30 PM in 12-hour mode.
            val pattern = if (DateFormat.is24HourFormat(fragment.requireContext()))
                "dd.MM.yyyy, HH:mm" else "dd.MM.yyyy, hh:mm a"
            val sdf = java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault())

            // creationDate must be non-null here, or the !! throws.
            tvCreationDate.text = fragment.resources.getString(R.string.creation_date, sdf.format(Date(task.creationDate!!)))
        }
    }

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
