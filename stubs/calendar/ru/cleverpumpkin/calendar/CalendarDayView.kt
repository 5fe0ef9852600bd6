// Stand-in for crpcalendar's CalendarDayView (the library is not served here): one day cell that
// shows its day number, its selected state and a dot per indicator colour.
package ru.cleverpumpkin.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.widget.TextView

class CalendarDayView(context: Context) : TextView(context) {
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    lateinit var calendarDate: CalendarDate
    var isDateSelected: Boolean = false
        set(value) {
            field = value
            isSelected = value
        }
    var dateIndicatorColors: List<Int> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    init {
        gravity = Gravity.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 16f
        val step = radius * 3
        var x = width / 2f - step * (dateIndicatorColors.size - 1) / 2f
        for (color in dateIndicatorColors) {
            dotPaint.color = color
            canvas.drawCircle(x, height - radius * 2, radius, dotPaint)
            x += step
        }
    }
}
