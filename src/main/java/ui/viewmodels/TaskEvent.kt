/*
 * Screen effect that carries one project task.
 */
package ui.viewmodels

import app.ui2.ScreenEffect
import data.model.ProjectTaskDTO

class TaskEvent(val task: ProjectTaskDTO) : ScreenEffect
