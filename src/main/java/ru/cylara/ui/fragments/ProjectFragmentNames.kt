package ru.cylara.ui.fragments

import app.project.model.ProjectSummary
import app.ui.navigation.ProjectFragmentArgs

// Names the project screen reads on its arguments and its loaded project.

/** The view (a destination id as text) a deep link asks to open. */
val ProjectFragmentArgs.destination: String? get() = deeplinkDestination

/** The project's default view name (ToDoList, Board, Table, Calendar, Tracker). */
val ProjectSummary.viewName: String get() = defaultView
