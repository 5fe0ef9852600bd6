package app.ui.bindings

/** The board screen's view binding (fragment_project_board). */
typealias ProjectBoardBinding = ru.cylara.databinding.FragmentProjectBoardBinding
