package app.util2

import ru.cylara.core.ui.model.RepeatType

/** The repeat type stored under this id; a missing or unknown id means the task never repeats. */
fun Int?.repeatTypeFromId(): RepeatType = RepeatType.values().firstOrNull { it.typeId == this } ?: RepeatType.NEVER
