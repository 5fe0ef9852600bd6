/*
 * Seven weekday entries in Monday-to-Sunday order, each holding the R.id of its matching view.
 */
package ru.cylara.core.ui.model

import androidx.annotation.Keep
import ru.cylara.R

@Keep
enum class RepeatWeeklyRule(val viewId: Int) {
    MON(R.id.mon),
    TUE(R.id.tue),
    WED(R.id.wed),
    THU(R.id.thu),
    FRI(R.id.fri),
    SAT(R.id.sat),
    SUN(R.id.sun)
}
