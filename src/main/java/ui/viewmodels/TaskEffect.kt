/*
 * A screen effect whose only payload is one project task.
 */
package ui.viewmodels

import app.ui2.ScreenEffect
import data.model.ProjectTaskDTO

class TaskEffect(val task: ProjectTaskDTO) : ScreenEffect
