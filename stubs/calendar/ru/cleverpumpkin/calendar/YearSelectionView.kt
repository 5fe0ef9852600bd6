// Stand-in for crpcalendar's YearSelectionView (the library is not served here): the bar above the
// calendar that shows the displayed year and steps it with its two arrows.
package ru.cleverpumpkin.calendar

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class YearSelectionView(context: Context) : LinearLayout(context) {
    private val yearText = TextView(context).apply { gravity = Gravity.CENTER }

    var onYearChangeListener: ((CalendarDate) -> Unit)? = null

    var displayedDate: CalendarDate = CalendarDate.today
        set(value) {
            field = value
            yearText.text = value.year.toString()
        }

    init {
        orientation = HORIZONTAL
        addView(arrow("<", -12))
        addView(yearText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(arrow(">", 12))
        displayedDate = displayedDate
    }

    private fun arrow(label: String, months: Int) = TextView(context).apply {
        text = label
        setPadding(32, 16, 32, 16)
        setOnClickListener {
            displayedDate = displayedDate.plusMonths(months)
            onYearChangeListener?.invoke(displayedDate)
        }
    }
}
