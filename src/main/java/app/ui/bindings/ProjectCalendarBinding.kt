package app.ui.bindings

/** The calendar screen's view binding, under the name the calendar helpers use. */
typealias ProjectCalendarBinding = ru.cylara.databinding.FragmentProjectCalendarBinding
