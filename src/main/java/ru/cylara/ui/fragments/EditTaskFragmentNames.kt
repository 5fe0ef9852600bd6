/*
 * Aliases give each target type a name in ru.cylara.ui.fragments. An alias adds no new type, so
 * values move freely between an alias and its target.
 */
package ru.cylara.ui.fragments

// The task editor's arguments and listeners live in app.ui.navigation; the screen names them
// from its own package.
typealias EditTaskFragmentArgs = app.ui.navigation.EditTaskFragmentArgs
typealias EditTaskPickerResultListener = app.ui.navigation.EditTaskPickerResultListener
typealias EditTaskDateResultListener = app.ui.navigation.EditTaskDateResultListener
typealias EditTaskDateSelectionListener = app.ui.navigation.EditTaskDateSelectionListener
typealias EditTaskKeyboardListener = app.ui.navigation.EditTaskKeyboardListener
typealias EditTaskChecklistFocusListener = app.ui.navigation.EditTaskChecklistFocusListener
typealias TaskDetailsObserver = app.ui.navigation.TaskDetailsObserver
typealias EditModeObserver = app.ui.navigation.EditModeObserver
/**
 * Being internal, this alias can be named only inside its own module, while the others are public.
 */
internal typealias UploadStateObserver = app.ui.navigation.UploadStateObserver
typealias EditTaskSyncingObserver = app.ui.navigation.EditTaskSyncingObserver
typealias EditTaskPremiumObserver = app.ui.navigation.EditTaskPremiumObserver
typealias EditTaskChecklistTouchListener = app.ui.navigation.EditTaskChecklistTouchListener
