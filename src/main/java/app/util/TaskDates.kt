package app.util

import data.model.ProjectTaskDTO

/**
 * The task after a tap on its done mark. isDone is the state before the tap: a done task is
 * opened again, an open one is done now. A repeating task keeps one done day per occurrence in
 * factArrayDate (day is the start of that day) and leaves factDate alone.
 */
fun ProjectTaskDTO.withUpdatedDates(isDone: Boolean, hasRepeat: Boolean, day: Long?): ProjectTaskDTO =
    if (hasRepeat && day != null) {
        val days = factArrayDate.orEmpty()
        copy(factArrayDate = if (isDone) days - day else days + day)
    } else {
        copy(factDate = if (isDone) null else AppUtils.currentMillis())
    }
