package ui.binding

/** The dashboard quick-add sheet's views (include_quick_add_task), as its listeners name them. */
typealias QuickAddBinding = ru.cylara.core.ui.databinding.IncludeQuickAddTaskBinding
