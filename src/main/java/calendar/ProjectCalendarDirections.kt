package calendar

/** From the calendar to the assignee choice of a task, under the name the calendar screen uses. */
typealias ProjectCalendarDirections =
    app.ui.navigation.ActionProjectCalendarFragmentToSelectableItemInTaskBottomDialog
