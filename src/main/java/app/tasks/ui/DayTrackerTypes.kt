package app.tasks.ui

/** A day of the tracker's week (DayTaskTrackerView.bind): a threeten date, as the tracker models hold it. */
typealias DateFields = org.threeten.bp.LocalDate

/** The day of the week a [DateFields] answers with getDayOfWeek(). */
typealias DayOfWeek = org.threeten.bp.DayOfWeek

/** Sets the view's [ru.cylara.core.ui.views.TaskStateView.state], under the setter's name DayTaskTrackerView calls. */
fun ru.cylara.core.ui.views.TaskStateView.setState(state: ItemState) {
    this.state = state
}
