package app.ui.navigation

import data.model.TaskFilterDTO

/**
 * No filter option is set, so a project view lists every task, completed ones too (the project
 * views' name for [TaskFilterDTO.isEmpty]).
 */
val TaskFilterDTO.showCompleted: Boolean get() = isEmpty
