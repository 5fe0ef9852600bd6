package app.deeplink

import app.tasks.ui.h0_2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import c1.c0_2
import c1.p_2
import c1.x_2
import ic.l_2
import ru.cylara.R
import z.z_2

internal class DeepLinkHandler : EditTaskViewModel {
    private var handledFromExternal = false

    override fun handleDeepLink(link: Uri, activity: FragmentActivity, fromExternal: Boolean) {
        // Set before the early return so navigateTo, which reads this field, always uses the
        // current call's value.
        handledFromExternal = fromExternal
        val scheme = link.scheme
        val host = link.host
        val path = link.path
        // Links missing a scheme, host or path are ignored without any navigation.
        if (scheme == null || host == null || path == null) return
        // Only https and sau-app schemes are handled; any other scheme does nothing.
        if (scheme == "https") {
            // Branches are tried top to bottom and the first match wins, so reordering changes
            // which screen opens.
            if (l_2.N0(path, "todolist", false)) {
                // Query parameter names are case-sensitive, so the link must use lowercase
                // projectid.
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297097"
                )
            } else if (l_2.N0(path, "chat", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297097"
                )
            } else if (l_2.N0(path, "dashboard", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297097"
                )
            } else if (l_2.N0(path, "table", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297096"
                )
            } else if (l_2.N0(path, "board", false) &&
                !l_2.N0(path, "dashboard", false)
            ) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297083"
                )
            } else if (l_2.N0(path, "calendar", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297084"
                )
            } else if (l_2.N0(path, "tracker", false)) {
                navigateToProject(
                    activity,
                    link.getQueryParameter("projectid"),
                    "2131297098"
                )
            } else if (l_2.N0(path, "index", false)) {
                navigateTo(activity, R.id.dashboardFragment, null)
            } else if (l_2.N0(path, "card", false)) {
                // A card link with any other name value navigates nowhere.
                if (link.getQueryParameter("name") == "project") {
                    val projectId = link.getQueryParameter("id")
                    navigateTo(
                        activity, R.id.projectDetailsFragment, h0_2.i(Pair("projectId", projectId))
                    )
                } else if (link.getQueryParameter("name") == "task") {
                    val taskId = link.getQueryParameter("id")
                    navigateTo(
                        activity, R.id.editTaskFragment, h0_2.i(Pair("taskId", taskId))
                    )
                } else if (link.getQueryParameter("name") == "profile") {
                    navigateTo(activity, R.id.profileFragment, null)
                }
            } else if (l_2.N0(path, "drilldown", false)) {
                // A missing typeid gives null; a non-numeric one throws NumberFormatException.
                val typeId = link.getQueryParameter("typeid")?.toInt()
                val data = link.getQueryParameter("data")
                navigateTo(
                    activity, R.id.dashboardDetailsFragment,
                    h0_2.i(Pair("typeId", typeId), Pair("data", data))
                )
            }
        } else if (scheme == "sau-app") {
            if (l_2.N0(host, "project", false)) {
                // sau-app links carry the id in the path, and no deeplinkDestination is passed.
                val projectId = link.path?.let { l_2.a1("/", it) }
                navigateToProject(activity, projectId, null)
            } else if (l_2.N0(host, "task", false)) {
                val taskId = link.path?.let { l_2.a1("/", it) }
                navigateTo(activity, R.id.editTaskFragment, h0_2.i(Pair("taskId", taskId)))
            }
        }
    }

    private fun navigateTo(
        activity: FragmentActivity,
        destinationId: Int,
        args: Bundle?
    ) {
        // External links navigate through c0_2.b directly; all others build intents and send them.
        if (!handledFromExternal) {
            // If c0_2.b throws IllegalStateException, the builder is created from the activity
            // instead.
            val builder = try {
                val navController = c0_2.b(activity)
                p_2(navController)
            } catch (exception: IllegalStateException) {
                p_2(activity)
            }
            val navGraph = x_2(
                builder.a,
                p_2.b_2()
            ).b(R.navigation.main_navigation)
            builder.c = navGraph
            builder.c()
            builder.d_3.clear()
            builder.d_3.add(p_2.a_2(destinationId, null))
            if (builder.c != null) {
                builder.c()
            }
            builder.e = args
            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
            // Код запроса складывается из аргументов и пунктов назначения
            var requestCode = 0
            val extras = builder.e
            if (extras != null) {
                for (key in extras.keySet()) {
                    val value = extras.get(key)
                    // Each step is requestCode*31 plus a hash and wraps on Int overflow. With no
                    // args and one destination without args, the result is destination.a.
                    requestCode = requestCode * 31 + (value?.hashCode() ?: 0)
                }
            }
            for (destination in builder.d_3) {
                requestCode = requestCode * 31 + destination.a
                val destinationArgs = destination.b
                if (destinationArgs != null) {
                    for (key in destinationArgs.keySet()) {
                        val value = destinationArgs.get(key)
                        requestCode = requestCode * 31 + (value?.hashCode() ?: 0)
                    }
                }
            }
            val taskStackBuilder = builder.a()
            val intentList = taskStackBuilder.m
            // An empty intent list cannot be sent, so this fails with an exception instead.
            if (intentList.isEmpty()) {
                throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
            }
            val intents = intentList.toTypedArray()
            // The first intent is copied before flags are added, so the entry in intentList is
            // left unchanged.
            intents[0] = Intent(intents[0]).addFlags(268484608)
            // The !! throws NullPointerException if no pending intent is returned.
            val pendingIntent = z_2.a_2.a(taskStackBuilder.n, requestCode, intents, 201326592, null)!!
            pendingIntent.send()
        } else {
            c0_2.b(activity).n(destinationId, args, null, null)
        }
    }

    /**
     * Every project link opens projectFragment; deeplinkDestination is forwarded as given, or
     * null.
     */
    private fun navigateToProject(activity: FragmentActivity, projectId: String?, deeplinkDestination: String?) {
        navigateTo(
            activity, R.id.projectFragment, h0_2.i(
                Pair("projectId", projectId),
                Pair("deeplinkDestination", deeplinkDestination)
            )
        )
    }
}
