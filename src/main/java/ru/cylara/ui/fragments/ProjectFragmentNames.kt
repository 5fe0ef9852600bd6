package ru.cylara.ui.fragments

import app.preferences.AppPreferences
import app.project.model.ProjectInfo
import app.project.model.ProjectSummary
import app.ui.navigation.ProjectFragmentArgs

// Names the project screen reads on its arguments and its loaded project.

/** The view (a destination id as text) a deep link asks to open. */
val ProjectFragmentArgs.destination: String? get() = deeplinkDestination

/** The project's default view name (ToDoList, Board, Table, Calendar, Tracker). */
val ProjectSummary.viewName: String get() = defaultView

/** The date a new task starts with: the last date chosen in the calendar. */
fun AppPreferences.defaultDueDate(): Long = lastCalendarDate

/** The column a new task goes to: the last column chosen. */
fun AppPreferences.defaultDueTime(): String? = columnId

val ProjectInfo.expiresAt: Long? get() = expirationDate

val ProjectInfo.subscriptionId: Int? get() = premiumId

val ProjectInfo.url: String? get() = premiumUrl
