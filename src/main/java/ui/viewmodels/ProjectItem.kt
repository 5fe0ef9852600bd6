/*
 * Wraps one ProjectSummary so it can be sent as a ScreenEffect.
 */
package ui.viewmodels

import app.project.model.ProjectSummary
import app.ui2.ScreenEffect

class ProjectItem(val project: ProjectSummary) : ScreenEffect
