/*
 * A screen effect that carries one task to the screen.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO
import app.ui2.ScreenEffect

class TaskHolder2(val task: ProjectTaskDTO) : ScreenEffect
