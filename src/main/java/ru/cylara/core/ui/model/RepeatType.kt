/*
 * Repeat options, each pairing a title string resource with a nullable typeId: NEVER has null,
 * DAILY 2 and WEEKLY 3.
 */
package ru.cylara.core.ui.model

import androidx.annotation.Keep
import androidx.annotation.StringRes
import ru.cylara.R

@Keep
enum class RepeatType(val typeId: Int?, @StringRes val titleResId: Int) {
    NEVER(null, R.string.neverRepeatRule),
    DAILY(2, R.string.dailyRepeatRule),
    WEEKLY(3, R.string.weeklyRepeatRule);
}
