/*
 * Stores the received ProjectInfo as the view model's current project.
 */
package ui.viewmodels

import app.project.model.ProjectInfo

fun ProjectViewModel.onPremiumInfo(premiumInfo: ProjectInfo) {
    project = premiumInfo
}
