package app.ui.bindings

/**
 * The debug screen's binding (fragment_debug: night mode switches, server choice) under the name
 * its switch lambdas (app.ui.navigation.ProjectModeSwitchHandler, ProjectEnabledPredicate) import.
 */
typealias ProjectSwitchBinding = ru.cylara.databinding.FragmentDebugBinding
