package projectmodel

// The project view model and its effects under the names the project screen imports.
typealias ProjectViewModel = ui.viewmodels.ProjectViewModel
typealias ProjectLoaded = ui.viewmodels.ProjectItem
typealias ProjectNotFound = ui.viewmodels.InstanceHolder
typealias ShowError = ui.viewmodels.ErrorMessage
/** Sent once a copy of the project is made: the screen syncs, then opens the copy. */
typealias StartSync = ui.viewmodels.SharedInstanceHolder
/** Sent once the export by mail is done. */
internal typealias OpenEmailDialog = ui.viewmodels.EmptyDefaultHolder
