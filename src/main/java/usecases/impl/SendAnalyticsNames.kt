package usecases.impl

import app.project.model.ProjectInfo
import kotlinx.coroutines.flow.first
import usecases.ProjectDataSource

/** The number of the user's projects as stored locally (the name SendAnalytics reads). */
suspend fun ProjectDataSource.getProjectCount(): Int = getTasksFlow().first().size

/** The premium plan's status (the name SendAnalytics reads). */
val ProjectInfo.premiumState: String? get() = premiumStatus
