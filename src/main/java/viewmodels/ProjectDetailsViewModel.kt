package viewmodels

/** The project details screen's view model, under the name the screen imports. */
typealias ProjectDetailsViewModel = ui.viewmodels.ProjectDetailsViewModel
