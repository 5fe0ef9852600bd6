/*
 * Wraps a ProjectTaskDTO so it can be passed along as a ScreenEffect.
 */
package ui.viewmodels

import app.ui2.ScreenEffect
import data.model.ProjectTaskDTO

class TaskWrapper(val task: ProjectTaskDTO) : ScreenEffect
