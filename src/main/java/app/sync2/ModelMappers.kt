package app.sync2

import app.util.AppUtils
import data.model.ProjectColumnDTO
import data.model.ProjectTaskChecklistDTO
import data.model.ProjectTaskDTO
import data.model.ProjectTaskFileDTO
import java.util.Locale
import ru.cylara.core.domain.model.FileExtType

// Mappers from network response models to domain models.

internal fun ProjectColumn.toColumnModel(): ProjectColumnDTO = ProjectColumnDTO(
    sortIndex = sortIndex,
    projectColumnId = projectStatusId.uppercase(Locale.ROOT),
    projectId = projectId.uppercase(Locale.ROOT),
    name = name
)

/**
 * Ids are uppercased with Locale.ROOT so the result never depends on the device locale. A lone ","
 * or an empty string yields null lists. "2,5" gives repeatRule [2, 5], and factArrayDate "60,120" gives [60000,
 * 120000], seconds to millis. A blank or non-numeric part throws NumberFormatException.
 */
internal fun ProjectTask.toTaskModel(): ProjectTaskDTO = ProjectTaskDTO(
    taskId = taskId.uppercase(Locale.ROOT),
    projectId = projectId.uppercase(Locale.ROOT),
    name = name,
    creationDate = AppUtils.parseDateToMillis(creationDate),
    description = description.orEmpty(),
    projectColumnId = projectStatusId?.uppercase(Locale.ROOT).orEmpty(),
    teamId = teamId,
    ownerId = ownerId,
    planDate = AppUtils.parseDateToMillis(planDate),
    factDate = AppUtils.parseDateToMillis(factDate),
    remindDate = AppUtils.parseDateToMillis(remindDate),
    repeatTypeId = repeatTypeId,
    repeatRule = repeatRule
        ?.takeIf { it != "," && it.isNotEmpty() }
        ?.split(",")
        ?.map { it.toInt() },
    factArrayDate = factArrayDate
        ?.takeIf { it != "," && it.isNotEmpty() }
        ?.split(",")
        ?.map { it.toLong() * 1000L }
)

/**
 * Same Locale.ROOT uppercasing as tasks, so these ids compare equal to task ids.
 */
internal fun ProjectChecklist.toChecklistModel(): ProjectTaskChecklistDTO = ProjectTaskChecklistDTO(
    taskId = taskId.uppercase(Locale.ROOT),
    projectId = projectId.uppercase(Locale.ROOT),
    checklistId = checklistId.uppercase(Locale.ROOT),
    name = name,
    isDone = isDone
)

/**
 * Extension is lowercased before lookup, and a missing size becomes 0.
 */
internal fun ProjectTaskFile.toFileModel(): ProjectTaskFileDTO = ProjectTaskFileDTO(
    fileId = fileId.uppercase(Locale.ROOT),
    taskId = taskId.uppercase(Locale.ROOT),
    name = name,
    ext = FileExtType.fromType(ext.orEmpty().lowercase(Locale.ROOT)),
    url = url!!,
    fileSize = fileSize ?: 0,
    isLink = isLink,
    apiFullUrlThumb = apiFullUrlThumb
)
