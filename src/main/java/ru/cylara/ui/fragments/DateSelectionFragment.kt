/*
 * Lets the user pick a date for a task and returns it to the previous screen as a fragment result.
 * Four shortcut rows (today, tomorrow, next Friday, next Monday), a no-deadline row and a calendar
 * all funnel into onDateSelected. onDateSelected calls sendResult and then navigates up. The
 * calendar is set up only after the view model's userInfo emits, because its first weekday comes
 * from the user's settings. Its initial date comes from the navigation arguments, which also
 * supply the result key and task id.
 */
package ru.cylara.ui.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import app.ui2.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import dates.formatDate
import dates.isDateNotSet
import dates.toCalendarDayOfWeek
import app.di2.AppInjector
import java.util.Calendar
import javax.inject.Inject
import logging.Logger
import app.ui.navigation.DateSelectionFragmentArgs
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters
import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.CalendarView
import ru.cylara.R
import account.model.UserInfo
import ru.cylara.databinding.FragmentDateSelectionBinding
import ui.viewmodels.DateSelectionViewModel

class DateSelectionFragment : BaseFragment(R.layout.fragment_date_selection) {

    /**
     * Created lazily from vmFactory, so injection must have run before the first access to
     * viewModel.
     */
    override val viewModel: DateSelectionViewModel by viewModels { vmFactory }
    private val navigationArgs: DateSelectionFragmentArgs by navArgs()
    private val binding: FragmentDateSelectionBinding by viewBinding(FragmentDateSelectionBinding::bind)

    /**
     * Every selection path ends here: the result is posted first and then the screen pops itself,
     * so the caller gets the date when it resumes.
     */
    private val onDateSelected: (Int, Int, Int, String) -> Unit = { year, month, day, analyticsParams ->
        sendResult(year, month, day, analyticsParams)
        findNavController().navigateUp()
    }

    override fun initViews() {
        AppInjector.instance
            .inject(this)
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSidebarHidden = true
    }

    lateinit var toolbar: Toolbar
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // setData runs on every userInfo emission and reconfigures the calendar each time, bound
        // to the view lifecycle.
        viewModel.userInfo.observe(viewLifecycleOwner, ::setData)

        setAppBarColor(R.color.appBarWithText)
        toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        val closeIcon = toolbar.resources
            .getDrawable(R.drawable.ic_close, requireActivity().theme)
            .apply {
                setTint(ContextCompat.getColor(requireContext(), R.color.text_primary))
            }
        toolbar.setNavigationIcon(closeIcon)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // A reminder needs a real date, so the no-deadline row is hidden for this key and the
        // title changes.
        if (args().requestKey == "remind_date_selection_request_key") {
            toolbar.setTitle(resources.getString(R.string.reminder_date))
            binding.noDeadlineContainer.setVisible(false)
        }
        val today = LocalDate.now(
            ZoneId.systemDefault()
        )
        val tomorrow = today.plusDays(1)
        // next() is strictly after today: if today is Friday, nextFriday is seven days later, not
        // today.
        val nextFriday = today.with(TemporalAdjusters.next(DayOfWeek.FRIDAY))
        val nextMonday = today.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        binding.apply {
            // The ?. calls skip views that can be absent from the binding, so their labels and
            // click handlers are then not set.
            todayValue?.setText(formatDate(today))
            tomorrowValue?.setText(formatDate(tomorrow))
            nextFridayValue?.setText(formatDate(nextFriday))
            nextMondayValue?.setText(formatDate(nextMonday))
            noDeadlineContainer.setOnClickListener {
                // All-zero fields are what the receiver gets for no deadline.
                onDateSelected(0, 0, 0, "no_deadline")
            }
            todayContainer?.setOnClickListener {
                onDateSelected(today.year, today.monthValue, today.dayOfMonth, "today")
            }
            tomorrowContainer?.setOnClickListener {
                onDateSelected(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth, "tomorrow")
            }
            nextFridayContainer?.setOnClickListener {
                onDateSelected(nextFriday.year, nextFriday.monthValue, nextFriday.dayOfMonth, "next_friday")
            }
            nextMondayContainer?.setOnClickListener {
                onDateSelected(nextMonday.year, nextMonday.monthValue, nextMonday.dayOfMonth, "next_monday")
            }
        }
    }

    private fun setData(userInfo: UserInfo) {
        val calendar = Calendar.getInstance()
        val year = args().year
        val month = args().month
        val day = args().dayOfMonth
        // With no date in the arguments, the calendar is set to its own current year, month and
        // day, so today is shown as the initial date.
        if (isDateNotSet(year, month, day)) {
            calendar.set(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            // Arguments hold a 1-based month, Calendar expects a 0-based one
            val calendarMonth = when (month) {
                // Example: argument month 3 maps to Calendar.MARCH, which is 2. Any value outside
                // 1 to 12 is logged and then throws.
                1 -> Calendar.JANUARY
                2 -> Calendar.FEBRUARY
                3 -> Calendar.MARCH
                4 -> Calendar.APRIL
                5 -> Calendar.MAY
                6 -> Calendar.JUNE
                7 -> Calendar.JULY
                8 -> Calendar.AUGUST
                9 -> Calendar.SEPTEMBER
                10 -> Calendar.OCTOBER
                11 -> Calendar.NOVEMBER
                12 -> Calendar.DECEMBER
                else -> {
                    Logger.error("Incorrect calendar month id")
                    throw IllegalArgumentException("Incorrect month id")
                }
            }
            calendar.set(
                year,
                calendarMonth,
                day
            )
        }
        // The same date is both the initially shown month and the highlighted cell.
        val calendarDate = CalendarDate(calendar.time)
        val firstDayOfWeek = toCalendarDayOfWeek(userInfo.uiFirstWeekDay)
        val calendarView = binding.calendarView
        calendarView.setDrawGridOnSelectedDates(false)
        calendarView.setGridColor(Color.TRANSPARENT)
        calendarView.setDaysBarBackgroundColorRes(R.color.background)
        calendarView.setDaysBarTextColorRes(R.color.text_secondary)
        calendarView.setMonthTextColorRes(R.color.text_primary)

        calendarView.setMonthTextSize(R.dimen.month_text_size)
        calendarView.setMonthTextStyle(Typeface.BOLD)
        calendarView.setDateCellBackgroundRes(R.drawable.calendar_view_background_selector)
        calendarView.setDateCellTextColorRes(R.color.calendar_view_text_selector)

        // SelectionMode.NONE leaves the highlight fixed on the initial date. Clicks are handled
        // only by onDateClickListener, which closes the screen.
        calendarView.setupCalendar(
            initialDate = calendarDate,
            selectionMode = CalendarView.SelectionMode.NONE,
            selectedDates = listOf(calendarDate),
            firstDayOfWeek = firstDayOfWeek
        )
        calendarView.onDateClickListener = { date ->
            onDateSelected(date.year, date.month + 1, date.dayOfMonth, "calendar")
        }
        // The calendar becomes visible only once it has been configured from userInfo.
        calendarView.setVisibility(View.VISIBLE)
    }

    fun baseViewModel(): BaseViewModel = viewModel
    fun args(): DateSelectionFragmentArgs = navigationArgs

    fun sendResult(
        year: Int,
        month: Int,
        day: Int,
        analyticsParam: String
    ) {
        // With no key in the arguments the result goes to the plan-date key, so a listener
        // registered under that key receives it.
        val requestKey =
            this.args().requestKey ?: "plan_date_selection_request_key"
        // The receiver must read these exact bundle keys. The month is 1-based, and the task id is
        // passed through unchanged from the arguments.
        setFragmentResult(
            requestKey,
            bundleOf(
                "date_selection_task_id" to this.args().taskId,
                "date_selection_year" to year,
                "date_selection_month" to month,
                "date_selection_day" to day,
                "date_selection_analytics" to analyticsParam
            )
        )
    }
}
