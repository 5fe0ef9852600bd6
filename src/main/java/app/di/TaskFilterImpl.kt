/*
 * Filters task lists by the assignee, completeness and deadline criteria of a TaskFilterDTO. It
 * handles both raw ProjectFullInfoTaskDto rows and TaskDetailsItem rows. Each public method
 * returns its input unchanged when the filter is empty. Otherwise it passes every task through
 * three private predicates in turn and keeps only the tasks that pass all three. A null option in
 * any predicate means that criterion does not restrict anything.
 */
package app.di

import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.TaskDetailsItem
import app.util.convertToDateTime
import app.util.currentMillis
import data.model.TaskFilterDTO
import data.model.TaskFilterDTO.TaskFilterOption
import data.model.TaskFilterDTO.TaskFilterOption.AssigneeFilterOption
import data.model.TaskFilterDTO.TaskFilterOption.CompletenessOption
import data.model.TaskFilterDTO.TaskFilterOption.DeadlineOption
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class TaskFilterImpl() : TaskFilter {

    override fun filterTasks(
        filter: TaskFilterDTO,
        taskList: List<ProjectFullInfoTaskDto>,
        id: Int
    ): List<ProjectFullInfoTaskDto> {

        // An empty filter returns the same list object, not a copy, so a caller that mutates the
        // result also mutates taskList.
        if (filter.isEmpty) return taskList

        // The checks are chained lazily on a sequence, so a task rejected by the assignee check
        // never reaches the date checks. The chain runs once, when toList is called.
        val result: Sequence<ProjectFullInfoTaskDto> = taskList.asSequence()
            .filter { t: ProjectFullInfoTaskDto ->
                matchesIdFilter(t.teamId, filter.assignee, id)
            }
            .filter { t: ProjectFullInfoTaskDto ->
                matchesDateFilter(convertToDateTime(t.planDate), convertToDateTime(t.factDate), filter.completeness)
            }
            .filter { t: ProjectFullInfoTaskDto ->
                matchesTimeFilter(convertToDateTime(t.planDate), filter.deadline)
            }

        return result.toList()
    }

    override fun filterTaskList(
        filter: TaskFilterDTO,
        list: ArrayList<TaskDetailsItem?>,
        id: Int
    ): List<TaskDetailsItem?> {

        if (filter.isEmpty) return list

        // Every element is dereferenced with !!, so the list must hold no nulls whenever the
        // filter is not empty. Here startDate plays the part that the converted planDate plays in
        // filterTasks.
        val result: Sequence<TaskDetailsItem?> = list.asSequence()
            .filter { t: TaskDetailsItem? ->
                matchesIdFilter(t!!.task.teamId, filter.assignee, id)
            }
            .filter { t: TaskDetailsItem? ->
                matchesDateFilter(t!!.startDate, t.factDate, filter.completeness)
            }
            .filter { t: TaskDetailsItem? ->
                matchesTimeFilter(t!!.startDate, filter.deadline)
            }

        return result.toList()
    }

    /**
     * This compares the task's teamId with the user id. With id 5, AssigneeAnyOption keeps teamId
     * null or 7 and drops 5, while AssigneeMeOption keeps only 5.
     */
    private fun matchesIdFilter(
        idValue: Int?,
        filter: TaskFilterOption.AssigneeFilterOption?,
        id: Int
    ): Boolean {
        // The when has no else branch, so any new option subtype needs its own branch here before
        // this compiles.
        return when (filter) {
            is AssigneeFilterOption.AssigneeAnyOption ->
                idValue == null || idValue != id
            is AssigneeFilterOption.AssigneeMeOption ->
                idValue == id
            null -> true
        }
    }

    private fun matchesDateFilter(
        planDate: LocalDateTime?,
        factDate: LocalDateTime?,
        filter: TaskFilterOption.CompletenessOption?,
    ): Boolean {
        // The current time is read again for every task, so tasks in one call may be compared
        // against slightly different instants.
        val now: LocalDateTime = convertToDateTime(currentMillis())
        // ActiveOption needs a factDate; CompletedOption needs none and a planDate that is absent
        // or after now; AllCompletenessOption needs none and a planDate before now.
        return when (filter) {
            is CompletenessOption.ActiveOption ->
                factDate != null
            is CompletenessOption.CompletedOption ->
                (planDate == null || (planDate > now)) && factDate == null
            is CompletenessOption.AllCompletenessOption ->
                planDate?.let{ it < now && factDate == null} ?:false
            null -> true
        }
    }

    private fun matchesTimeFilter(
        date: LocalDateTime?,
        filter: TaskFilterOption.DeadlineOption?,
    ): Boolean {
        // TodayOption spans dayOfYear through dayOfYear + 6 within the same year, e.g. 100..106; OverdueOption
        // needs an equal dayOfYear. A null date fails both.
        val nowDate: LocalDateTime = LocalDateTime.now(ZoneId.systemDefault())
        // Сравнение по году и номеру дня в году
        return when (filter) {
            is DeadlineOption.OverdueOption ->
                date?.let { nowDate.year == date.year && nowDate.dayOfYear == date.dayOfYear } ?: false
            is DeadlineOption.TodayOption ->
                date?.let { nowDate.year == date.year && date.dayOfYear >= nowDate.dayOfYear && date.dayOfYear <= nowDate.dayOfYear + 6 } ?: false
            is DeadlineOption.NoDeadlineOption ->
                date == null
            null -> true
        }
    }
}
