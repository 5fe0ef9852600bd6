package app.sidebar

import android.content.pm.ShortcutInfo
import navigation.NavigationHelper
import ru.cylara.R
import app.ui2.ErrorDialog
import ru.cylara.core.ui.SideEffect
import ru.cylara.models.TasksFilter
import ru.cylara.ui.MainActivity
import ui.viewmodels.AuthStateEvent
import ui.viewmodels.NoOpCallbackOne
import ui.viewmodels.ProjectListState
import ui.viewmodels.UserMessage

private fun MainActivity.handleSideEffect(effect: SideEffect) {
    when (effect) {

        is UserMessage -> ErrorDialog(this, effect.message).show()

        is NoOpCallbackOne -> {
            val reporter = n7.g_2.a()
            reporter.c("")
            reporter.b("")
            navController.y(NavigationHelper.initialState())
            // The auth and sync graphs are added to the main graph before it is passed to B().
            val graph = navController.k().b(R.navigation.main_navigation)
            val authGraph = navController.k().b(R.navigation.auth_navigation)
            val syncGraph = navController.k().b(R.navigation.sync_navigation)
            graph.u(authGraph)
            graph.u(syncGraph)
            graph.y(R.id.startFragment)
            navController.B(graph, null)
        }

        is AuthStateEvent -> {
            // Empty clears all dynamic shortcuts; states other than Empty and Loaded leave
            // existing shortcuts unchanged.
            val isEmpty = effect.authState == ProjectListState.Empty
            if (isEmpty) {
                navHostFragment.value.setDynamicShortcuts(emptyList())

            } else if (effect.authState is ProjectListState.Loaded) {
                val dynamicShortcuts = ArrayList<ShortcutInfo>()

                val total = effect.authState.total
                // total is passed twice: once to pick the plural form and once as the format
                // argument.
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


                // Ids come from list position ("project0", "project1", …), so a given id can point
                // to a different project after an update.
                for ((index, project) in effect.authState.recentProjects.withIndex()) {
                    dynamicShortcuts.add(
                        createShortcut(
                            R.drawable.shortcut_project,
                            project.name,
                            "sau-app://project/${project.id}",
                            "project$index"
                        )
                    )
                }
                // The today and new-task shortcuts are appended after the project shortcuts, so
                // they come last.
                dynamicShortcuts.add(shortcutToday)
                dynamicShortcuts.add(shortcutNewTask)
                navHostFragment.value.setDynamicShortcuts(dynamicShortcuts)
            }
        }
        else -> Unit
    }
}
