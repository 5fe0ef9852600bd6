/*
 * Routes an incoming Uri to a navigation destination. handleDeepLink stores the fromExternal flag,
 * then picks a destination and an argument Bundle from the scheme, the path or host, and the query
 * parameters. It hands them to navigateTo, either directly or through navigateToProject.
 * navigateTo reads the stored flag: external links move the current NavController in place, while
 * all other links become a task stack of intents that is sent as a PendingIntent.
 */
package app.deeplink

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.Navigation
import ru.cylara.R

internal class DeepLinkHandler : EditTaskViewModel {
    /**
     * Set on every handleDeepLink call before any navigation, read by navigateTo, and kept after
     * the call returns.
     */
    private var handledFromExternal = false

    /**
     * A link missing a scheme, host or path navigates nowhere, and so does any scheme other than
     * https and sau-app. The flag is stored in those cases too.
     */
    override fun handleDeepLink(link: Uri, activity: FragmentActivity, fromExternal: Boolean) {
        handledFromExternal = fromExternal
        val scheme = link.scheme
        val host = link.host
        val path = link.path
        if (scheme == null || host == null || path == null) return
        if (scheme == "https") {
            if (path.contains("todolist", false)) {
                // Project routes pass the projectid query parameter, which may be null, together
                // with a fixed destination string.
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297097"
                )
            } else if (path.contains("chat", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297097"
                )
            } else if (path.contains("dashboard", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297097"
                )
            } else if (path.contains("table", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297096"
                )
            } else if (path.contains("board", false) &&
                !path.contains("dashboard", false)
            ) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297083"
                )
            } else if (path.contains("calendar", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297084"
                )
            } else if (path.contains("tracker", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297098"
                )
            } else if (path.contains("index", false)) {
                navigateTo(activity, R.id.dashboardFragment, null)
            } else if (path.contains("card", false)) {
                // Card links choose the screen by the name parameter and read the id from the id
                // parameter. Any other name, or no name at all, navigates nowhere.
                if (link.getQueryParameter("name") == "project") {
                    val projectId = link.getQueryParameter("id")
                    navigateTo(
                        activity, R.id.projectDetailsFragment, bundleOf(Pair("projectId", projectId))
                    )
                } else if (link.getQueryParameter("name") == "task") {
                    val taskId = link.getQueryParameter("id")
                    navigateTo(
                        activity, R.id.editTaskFragment, bundleOf(Pair("taskId", taskId))
                    )
                } else if (link.getQueryParameter("name") == "profile") {
                    navigateTo(activity, R.id.profileFragment, null)
                }
            } else if (path.contains("drilldown", false)) {
                // A missing or non-numeric typeid gives null.
                val typeId = link.getQueryParameter("typeid")?.toIntOrNull()
                val data = link.getQueryParameter("data")
                navigateTo(
                    activity, R.id.dashboardDetailsFragment,
                    bundleOf(Pair("typeId", typeId), Pair("data", data))
                )
            }
        } else if (scheme == "sau-app") {
            if (host.contains("project", false)) {
                val projectId = link.path?.let { it.substringAfter("/") }
                navigateToProject(activity, projectId, null)
            } else if (host.contains("task", false)) {
                val taskId = link.path?.let { it.substringAfter("/") }
                navigateTo(activity, R.id.editTaskFragment, bundleOf(Pair("taskId", taskId)))
            }
        }
    }

    private fun navigateTo(
        activity: FragmentActivity,
        destinationId: Int,
        args: Bundle?
    ) {
        // External links navigate through findNavController directly; all others build intents and send them.
        if (!handledFromExternal) {
            // If findNavController throws IllegalStateException, the builder is created from the activity
            // instead.
            val builder = try {
                val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                navController.createDeepLink()
            } catch (exception: IllegalStateException) {
                NavDeepLinkBuilder(activity)
            }
            // The graph is set on either builder, so the NavController path and the activity
            // fallback both lead to the same graph and destination.
            builder.setGraph(R.navigation.main_navigation)
            builder.setDestination(destinationId, null)
            val destinations = listOf(Pair<Int, Bundle?>(destinationId, null))
            builder.setArguments(args)
            // Код запроса складывается из аргументов и пунктов назначения
            var requestCode = 0
            val extras = args
            if (extras != null) {
                for (key in extras.keySet()) {
                    val value = extras.get(key)
                    // Each argument value's hash is folded in with multiplier 31, in keySet order,
                    // and Int overflow wraps. For example, a single value with hash 5 gives 0*31+5
                    // = 5.
                    requestCode = requestCode * 31 + (value?.hashCode() ?: 0)
                }
            }
            for (destination in destinations) {
                // destinations holds only the target, with no arguments, so this step adds
                // destinationId. In the example above that gives 5*31 + destinationId.
                requestCode = requestCode * 31 + destination.first
                val destinationArgs = destination.second
                if (destinationArgs != null) {
                    for (key in destinationArgs.keySet()) {
                        val value = destinationArgs.get(key)
                        requestCode = requestCode * 31 + (value?.hashCode() ?: 0)
                    }
                }
            }
            val taskStackBuilder = builder.createTaskStackBuilder()
            val intentList = taskStackBuilder.toList()
            // An empty stack throws IllegalStateException out to the handleDeepLink caller, and
            // nothing is sent.
            if (intentList.isEmpty()) {
                throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
            }
            val intents = intentList.toTypedArray()
            // The flags go onto a copy of the first intent, so the intent held in intentList is
            // left unchanged.
            intents[0] = Intent(intents[0]).addFlags(268484608)
            // Intent matching ignores extras. The argument-based request code keeps links that
            // differ only in their arguments from sharing one PendingIntent.
            val pendingIntent = PendingIntent.getActivities(activity, requestCode, intents, 201326592, null)!!
            pendingIntent.send()
        } else {
            // This branch has no fallback. An activity without a NavController on
            // nav_host_fragment makes findNavController throw.
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destinationId, args, null, null)
        }
    }

    /**
     * Every project route lands on projectFragment with projectId and deeplinkDestination as
     * arguments, and either one may be null.
     */
    private fun navigateToProject(activity: FragmentActivity, projectId: String?, deeplinkDestination: String?) {
        navigateTo(
            activity, R.id.projectFragment, bundleOf(
                Pair("projectId", projectId),
                Pair("deeplinkDestination", deeplinkDestination)
            )
        )
    }
}
