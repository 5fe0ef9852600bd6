/*
 * Reacts to one-off screen effects in MainActivity. It shows user messages in an error dialog and
 * resets navigation to the sign-in flow on NoOpCallbackOne. It also rebuilds the launcher's
 * dynamic shortcuts from the project list state. Effects of any other type are ignored.
 */
package app.sidebar

import androidx.navigation.NavOptions
import android.content.pm.ShortcutInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.cylara.R
import app.ui2.ErrorDialog
import app.ui2.ScreenEffect
import ru.cylara.models.TasksFilter
import ru.cylara.ui.MainActivity
import ui.viewmodels.AuthStateEvent
import ui.viewmodels.NoOpCallbackOne
import ui.viewmodels.ProjectListState
import ui.viewmodels.UserMessage

internal fun MainActivity.handleSideEffect(effect: ScreenEffect) {
    when (effect) {

        is UserMessage -> ErrorDialog(this, effect.message).show()

        is NoOpCallbackOne -> {
            // Sets the crash reporter's user id to an empty string and logs an empty entry, so
            // later reports carry no signed-in identity.
            val reporter = FirebaseCrashlytics.getInstance()
            reporter.setUserId("")
            reporter.log("")
            navController.restoreState(null)
            // Builds a fresh main graph with the auth and sync graphs nested in it and auth as its
            // start, then installs it in place of the current graph.
            val graph = navController.navInflater.inflate(R.navigation.main_navigation)
            val authGraph = navController.navInflater.inflate(R.navigation.auth_navigation)
            val syncGraph = navController.navInflater.inflate(R.navigation.sync_navigation)
            graph.addDestination(authGraph)
            graph.addDestination(syncGraph)
            graph.setStartDestination(authGraph.id)
            navController.setGraph(graph, null)
            // Signed in, the graph may equal the one set (auth screens included): start over at them.
            navController.navigate(authGraph.id, null, NavOptions.Builder().setPopUpTo(graph.id, true).build())
        }

        is AuthStateEvent -> {
            // An empty project list removes every dynamic shortcut, a Loaded state replaces them,
            // and any other state leaves them as they are.
            val isEmpty = effect.authState == ProjectListState.Empty
            if (isEmpty) {
                navHostFragment.value.setDynamicShortcuts(emptyList())

            } else if (effect.authState is ProjectListState.Loaded) {
                val dynamicShortcuts = ArrayList<ShortcutInfo>()

                val total = effect.authState.total
                // The total both picks the plural form and fills its placeholder: a total of 3
                // selects the form for 3 and shows 3.
                val descriptionShort = resources.getQuantityString(R.plurals.shortcut_today_tasks, total, total)
                val selector = TasksFilter.THIS_WEEK
                val shortcutToday =
                        createShortcut(R.drawable.shortcut_today, descriptionShort, "sau://widgetdetails/4", "today")
                val descriptionNew = getString(R.string.new_task_hint)
                val shortcutNewTask = createShortcut(
                    R.drawable.shortcut_add, descriptionNew,
                    "sau-app://new_task",
                    "newTask"
                )


                // One shortcut per recent project, with ids numbered by position (project0,
                // project1, ...). They are added before the today and new-task shortcuts, so they
                // come first in the list.
                for ((index, project) in effect.authState.recentProjects.withIndex()) {
                    dynamicShortcuts.add(
                        createShortcut(
                            R.drawable.shortcut_project,
                            project.name,
                            "sau-app://project/${project.projectId}",
                            "project$index"
                        )
                    )
                }
                dynamicShortcuts.add(shortcutToday)
                dynamicShortcuts.add(shortcutNewTask)
                // Replaces the whole set of dynamic shortcuts with the built list.
                navHostFragment.value.setDynamicShortcuts(dynamicShortcuts)
            }
        }
        else -> Unit
    }
}
