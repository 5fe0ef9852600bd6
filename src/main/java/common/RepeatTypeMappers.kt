/*
 * Maps a nullable numeric repeat id to RepeatType through repeatTypeFromId.
 */
package common

import app.util2.repeatTypeFromId
import ru.cylara.core.ui.model.RepeatType

fun Int?.toRepeatType(): RepeatType = repeatTypeFromId()
