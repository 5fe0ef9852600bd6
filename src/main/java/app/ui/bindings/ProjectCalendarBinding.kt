package app.ui.bindings

/** The calendar screen's view binding, under the name ShowCalendarCompletenessJob uses. */
typealias ProjectCalendarBinding = ru.cylara.databinding.FragmentProjectCalendarBinding
