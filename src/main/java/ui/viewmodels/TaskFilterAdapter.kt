/*
 * Wraps a task filter as a screen effect that adds no behavior of its own.
 */
package ui.viewmodels

import app.ui2.ScreenEffect
import data.model.TaskFilterDTO

class TaskFilterAdapter(
    val filter: TaskFilterDTO
) : ScreenEffect {
}
