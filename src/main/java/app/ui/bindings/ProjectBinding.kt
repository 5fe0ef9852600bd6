package app.ui.bindings

/** The project screen's binding (layout fragment_project) under the name its listeners use. */
typealias ProjectBinding = databinding.FragmentProjectBinding
