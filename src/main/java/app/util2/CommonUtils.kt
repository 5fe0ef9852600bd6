package app.util2

import android.content.Context
import app.sync.model.Envelope
import app.sync.model.ProjectShort
import app.util.AppUtils
import app.project.model.ProjectDto
import app.project.model.ProjectFullInfoTaskDto
import java.util.Calendar
import java.util.Date
import sync.commands.ProjectColumnCommand
import sync.commands.DiffType
import data.model.ProjectColumnDTO

object CommonUtils {

    /**
     * A column change as the server takes it: the column's name, project and place, under the
     * column id, stamped with the change time.
     */
    @JvmStatic
    fun toNotification(command: ProjectColumnCommand): Envelope<ProjectShort> = Envelope(
        ProjectShort(name = command.name, projectId = command.projectId, sortIndex = command.sortIndex),
        id = command.projectColumnId,
        updateTime = AppUtils.formatIsoTimestamp(command.timestamp)
    )

    /** The change of a column (old to new) as the sync log takes it: the new name and place. */
    @JvmStatic
    fun toUpdateEvent(column: ProjectColumnDTO, updatedColumn: ProjectColumnDTO): ProjectColumnCommand = ProjectColumnCommand(
        uuid = AppUtils.generateUuid(),
        timestamp = AppUtils.currentMillis(),
        action = DiffType.UPDATE,
        projectColumnId = column.projectColumnId,
        projectId = updatedColumn.projectId,
        name = updatedColumn.name,
        sortIndex = updatedColumn.sortIndex
    )

    @JvmStatic
    fun anyZero(vararg values: Int): Boolean = AppUtils.anyZero(*values)

    @JvmStatic
    fun toMillis(date: Date): Long = date.time

    // Local midnight at the start of the day that holds millis.
    @JvmStatic
    fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    // The last millisecond of the local day that holds millis.
    @JvmStatic
    fun endOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.timeInMillis

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun toProjectMap(projects: List<ProjectDto>): Map<String, ProjectDto> = projects.associateBy { it.projectId }

    // Tasks planned between start and end, both included.
    @JvmStatic
    fun filterTasksInPeriod(tasks: List<ProjectFullInfoTaskDto>, start: Long, end: Long): List<ProjectFullInfoTaskDto> =
        tasks.filter { task -> task.planDate?.let { it in start..end } ?: false }

    // Tasks not done yet.
    @JvmStatic
    fun filterOpenTasks(tasks: List<ProjectFullInfoTaskDto>): List<ProjectFullInfoTaskDto> =
        tasks.filter { task -> task.factDate == null }

    // Tasks planned for today, done or not.
    @JvmStatic
    fun filterDashboardTasks(tasks: List<ProjectFullInfoTaskDto>): List<ProjectFullInfoTaskDto> {
        val now = System.currentTimeMillis()
        return filterTasksInPeriod(tasks, startOfDay(now), endOfDay(now))
    }

    fun findColorByKey(key: String?) = AppUtils.findColorByKey(key)

    /** The last millisecond of a local day; month runs 1 to 12. */
    @JvmStatic
    fun endOfDayMillisFromYmd(year: Int, month: Int, day: Int): Long = AppUtils.endOfDayMillisFromYmd(year, month, day)
}
