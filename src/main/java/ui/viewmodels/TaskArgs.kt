/*
 * A screen effect that carries one project task as its payload.
 */
package ui.viewmodels

import app.ui2.ScreenEffect
import data.model.ProjectTaskDTO

class TaskArgs(val task: ProjectTaskDTO) : ScreenEffect
