package projectscreen

// The project screen's listeners (in app.ui.navigation) under the names the screen imports.
typealias OpenNewTaskInput = app.ui.navigation.ProjectToQuickAddTaskAction
typealias MenuItemAction = app.ui.navigation.ProjectFragmentMenuHandler
typealias NewTaskResultListener = app.ui.navigation.TaskCreatedResultListener
typealias ViewTypeSelectedListener = app.ui.navigation.ProjectTabSelectionListener
typealias ProjectStateCollector = app.ui.navigation.ProjectRenderStateFunction
typealias FiltersCallback = app.ui.navigation.ProjectFragmentEventForwarder
