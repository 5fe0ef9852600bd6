/*
 * Wraps one task so it can travel as a screen effect.
 */
package ui.viewmodels

import app.ui2.ScreenEffect
import data.model.ProjectTaskDTO

class TaskHolder (val task: ProjectTaskDTO) : ScreenEffect
