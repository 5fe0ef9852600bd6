package app.ui.bindings

/** A tracker row's view binding (item_task_tracker_details). */
typealias TaskTrackerItemBinding = ru.cylara.databinding.ItemTaskTrackerDetailsBinding
