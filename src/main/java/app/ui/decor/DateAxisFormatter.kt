package app.ui.decor

import com.github.mikephil.charting.formatter.ValueFormatter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Formats a value, read as a date, into a label of two lines.
 */
class DateAxisFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val date = LocalDate.ofEpochDay(value.toLong())
        // Keep in step with DateLabelRenderer, which compares whole label strings against this
        // format.
        val pattern = "d MMM,\nEEE"
        return DateTimeFormatter.ofPattern(pattern).format(date)
    }
}
