package app.ui.decor

import f4.c_2
import hd.e_2
import jd.b_2

/**
 * Formats a value, read as a date, into a label of two lines.
 */
class DateAxisFormatter : c_2() {

    override fun a(value: Float): String {
        val date = e_2.X(value.toLong())
        // Keep in step with DateLabelRenderer, which compares whole label strings against this
        // format.
        val pattern = "d MMM,\nEEE"
        return b_2.b(pattern).a(date)
    }
}
