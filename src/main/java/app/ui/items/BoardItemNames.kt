package app.ui.items

import android.view.View
import app.tasks.ui.ItemState
import app.ui.bindings.TaskStateZoomedBinding
import ru.cylara.core.ui.views.TaskPlanDateView
import ru.cylara.core.ui.views.TaskStateView
import ru.cylara.core.ui.views.TaskStateViewZoomed
import ru.cylara.R

// The names the board's column adapters give their view holders and rows.

/** A card of a board column at normal zoom. */
typealias BoardViewHolder = ChecklistAddViewHolder

/** A card of a board column when zoomed out. */
typealias ZoomedViewHolder = TaskViewHolder

/** The zoomed card's bottom strip, whose taps open the task. */
val TaskStateZoomedBinding.bottomBorder: View get() = root.findViewById(R.id.bottomBorder)

/** Shows the card's done mark in [value]. */
fun TaskStateView.setState(value: ItemState) { state = value }

/** Shows the zoomed card's done mark in [value]. */
fun TaskStateViewZoomed.setState(value: ItemState) { state = value }

/** Shows the plan date as done. */
fun TaskPlanDateView.setDone(value: Boolean) { done = value }

/** The card's done mark. */
fun TaskStateView.getState(): ItemState = state

/** The zoomed card's done mark. */
fun TaskStateViewZoomed.getState(): ItemState = state

/** The plan date's label. */
fun TaskPlanDateView.getDateLabel(): String? = dateLabel

/** The plan date's look. */
fun TaskPlanDateView.getState() = state
