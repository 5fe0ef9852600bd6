/*
 * Maps a name to project-search and task-search flow objects, without suspending.
 */
package repository

import app.db.flow.SearchProjectsFlow
import app.db.flow.SearchTasksFlow

interface PreferenceRepository {

    fun getPreference(name: String): SearchProjectsFlow

    fun getPreferenceFlow(name: String): SearchTasksFlow
}
