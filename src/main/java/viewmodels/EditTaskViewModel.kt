package viewmodels

/** The task editor's view model, under the name its screen imports. */
typealias EditTaskViewModel = ui.viewmodels.EditTaskViewModel
