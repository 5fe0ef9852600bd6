// Stand-in for crpcalendar's CalendarView (the library is not served here): a small working calendar.
// Under the year bar and the week-day bar it lists the months around the initial date, a grid of
// days each; it shows the selected dates and the dots of the indicators it is given, selects dates
// on click in the SINGLE and MULTIPLE modes, and reports each click to onDateClickListener.
package ru.cleverpumpkin.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The library's SelectionMode also has RANGE, selecting a span of dates; this stub has only
     * these three.
     */
    enum class SelectionMode { NONE, SINGLE, MULTIPLE }

    interface DateIndicator {
        val date: CalendarDate
        val color: Int
    }

    var onDateClickListener: ((CalendarDate) -> Unit)? = null

    var datesIndicators: List<DateIndicator> = emptyList()
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    private var selectionMode = SelectionMode.NONE
    private val selected = mutableListOf<CalendarDate>()
    val selectedDates: List<CalendarDate> get() = selected.sorted()

    private var drawGridOnSelectedDates = true
    private var gridColor = Color.LTGRAY
    private var monthTextColor = Color.BLACK
    private var monthTextSizePx = 0f
    private var monthTextStyle = 0
    private var dateCellBackgroundRes = 0
    private var dateCellTextColorRes = 0

    private val yearSelectionView = YearSelectionView(context)
    private val daysBar = LinearLayout(context)
    private val recyclerView = RecyclerView(context)
    private val adapter = DaysAdapter()
    private val items = mutableListOf<Any?>()
    private var firstDayOfWeek = Calendar.getInstance().firstDayOfWeek

    init {
        orientation = VERTICAL
        addView(yearSelectionView)
        addView(daysBar)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        recyclerView.layoutManager = GridLayoutManager(context, 7).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (items[position] is MonthHeader) 7 else 1
            }
        }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(GridDecoration())
        yearSelectionView.onYearChangeListener = { moveToDate(it) }
        setupCalendar()
    }

    /**
     * The library's setupCalendar also takes a minimum and a maximum date; this stub has no
     * bounds, so every listed day can be clicked.
     */
    fun setupCalendar(
        initialDate: CalendarDate = CalendarDate.today,
        selectionMode: SelectionMode = SelectionMode.NONE,
        selectedDates: List<CalendarDate> = emptyList(),
        firstDayOfWeek: Int? = null,
    ) {
        this.selectionMode = selectionMode
        selected.clear()
        selected.addAll(selectedDates)
        this.firstDayOfWeek = firstDayOfWeek ?: Calendar.getInstance().firstDayOfWeek
        buildDaysBar()
        buildMonths(initialDate)
        moveToDate(initialDate)
    }

    /** Scrolls to the month of date, rebuilding the months around it when it lies outside them. */
    fun moveToDate(date: CalendarDate) {
        var index = headerIndex(date)
        if (index < 0) {
            buildMonths(date)
            index = headerIndex(date)
        }
        yearSelectionView.displayedDate = date
        (recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    private fun headerIndex(date: CalendarDate) =
        items.indexOfFirst { it is MonthHeader && it.date.year == date.year && it.date.month == date.month }

    fun setDrawGridOnSelectedDates(drawGrid: Boolean) {
        drawGridOnSelectedDates = drawGrid
        recyclerView.invalidate()
    }

    fun setGridColor(color: Int) {
        gridColor = color
        recyclerView.invalidate()
    }

    fun setDaysBarBackgroundColorRes(colorRes: Int) = daysBar.setBackgroundColor(ContextCompat.getColor(context, colorRes))

    fun setDaysBarTextColorRes(colorRes: Int) {
        for (i in 0 until daysBar.childCount) (daysBar.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setMonthTextColorRes(colorRes: Int) {
        monthTextColor = ContextCompat.getColor(context, colorRes)
        adapter.notifyDataSetChanged()
    }

    fun setMonthTextSize(dimenRes: Int) {
        monthTextSizePx = resources.getDimension(dimenRes)
        adapter.notifyDataSetChanged()
    }

    fun setMonthTextStyle(style: Int) {
        monthTextStyle = style
        adapter.notifyDataSetChanged()
    }

    fun setDateCellBackgroundRes(drawableRes: Int) {
        dateCellBackgroundRes = drawableRes
        adapter.notifyDataSetChanged()
    }

    fun setDateCellTextColorRes(colorRes: Int) {
        dateCellTextColorRes = colorRes
        adapter.notifyDataSetChanged()
    }

    private fun buildDaysBar() {
        val textColors = (daysBar.getChildAt(0) as? TextView)?.textColors
        daysBar.removeAllViews()
        val names = DateFormatSymbols.getInstance().shortWeekdays
        for (i in 0 until 7) {
            daysBar.addView(TextView(context).apply {
                text = names[(firstDayOfWeek - 1 + i) % 7 + 1]
                gravity = Gravity.CENTER
                if (textColors != null) setTextColor(textColors)
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun buildMonths(center: CalendarDate) {
        items.clear()
        val first = Calendar.getInstance().apply { time = center.date; set(Calendar.DAY_OF_MONTH, 1) }
        first.add(Calendar.MONTH, -MONTHS_AROUND)
        repeat(MONTHS_AROUND * 2 + 1) {
            val monthStart = CalendarDate(first.time)
            items.add(MonthHeader(monthStart))
            repeat((first.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7) { items.add(null) }
            for (day in 0 until first.getActualMaximum(Calendar.DAY_OF_MONTH)) items.add(monthStart.plusDays(day))
            first.add(Calendar.MONTH, 1)
        }
        adapter.notifyDataSetChanged()
    }

    private fun onDayClick(date: CalendarDate) {
        when (selectionMode) {
            SelectionMode.NONE -> Unit
            SelectionMode.SINGLE -> {
                selected.clear()
                selected.add(date)
            }
            SelectionMode.MULTIPLE -> if (!selected.remove(date)) selected.add(date)
        }
        adapter.notifyDataSetChanged()
        onDateClickListener?.invoke(date)
    }

    private class MonthHeader(val date: CalendarDate)

    private inner class DaysAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val monthFormat = SimpleDateFormat("LLLL yyyy", Locale.getDefault())

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = when (items[position]) {
            is MonthHeader -> 0
            is CalendarDate -> 1
            else -> 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = when (viewType) {
                0 -> TextView(parent.context).apply { setPadding(24, 24, 24, 12) }
                1 -> CalendarDayView(parent.context)
                else -> View(parent.context)
            }
            val height = if (viewType == 0 || parent.width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else parent.width / 7
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val item = items[position]) {
                is MonthHeader -> (holder.itemView as TextView).apply {
                    text = monthFormat.format(item.date.date)
                    setTextColor(monthTextColor)
                    if (monthTextSizePx > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, monthTextSizePx)
                    setTypeface(null, monthTextStyle)
                }
                is CalendarDate -> (holder.itemView as CalendarDayView).apply {
                    calendarDate = item
                    text = item.dayOfMonth.toString()
                    if (dateCellBackgroundRes != 0) setBackgroundResource(dateCellBackgroundRes)
                    if (dateCellTextColorRes != 0) setTextColor(ContextCompat.getColorStateList(context, dateCellTextColorRes))
                    isDateSelected = item in selected
                    dateIndicatorColors = datesIndicators.filter { it.date == item }.map { it.color }
                    setOnClickListener { onDayClick(item) }
                }
            }
        }
    }

    private inner class GridDecoration : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { style = Paint.Style.STROKE }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            paint.color = gridColor
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child is CalendarDayView && (!child.isDateSelected || drawGridOnSelectedDates)) {
                    c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
                }
            }
        }
    }

    private companion object {
        const val MONTHS_AROUND = 12
    }
}
