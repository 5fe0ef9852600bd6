/*
 * Shows a bottom sheet listing installed apps that handle mailto links, and opens the one the user
 * picks. It inflates a list layout into the base sheet's content container and builds a LaunchItem
 * for each handler. It then passes these items, together with a selection callback, to an adapter.
 * Picking an item starts that app's own launch intent and closes the sheet.
 */
package ru.cylara.auth.impl.ui.dialogs

import ui.adapter.SimpleWithIconAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import app.launcher.LaunchItem
import app.bottomsheet.BaseBottomSheetDialog
import ru.cylara.R
import app.ui2.fragmentViewById

internal class EmailAppsBottomSheetDialog : BaseBottomSheetDialog() {

    override val title: String get() {
        return requireContext().getString(R.string.open_with)
    }

    private val recyclerView by fragmentViewById<RecyclerView>(R.id.list, this)

    /**
     * The mailto intent is only used to find apps; the chosen app opens at its launcher entry, not
     * a compose screen.
     */
    private val onAppSelected: (Intent) -> Unit = {
        startActivity(it)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passing true attaches the list layout to the sheet's content container, and the
        // RecyclerView read below lives in that layout.
        LayoutInflater.from(requireContext()).inflate(
            R.layout.view_bottom_sheet_list,
            content.value,
            true
        )
        val intent = Intent(Intent.ACTION_SENDTO).apply { data = "mailto:".toUri() }
        val pm: PackageManager = requireContext().packageManager

        // Only apps that can be launched are offered
        val apps = pm.queryIntentActivities(intent, 0)
            .mapNotNull { resolveInfo ->
                val applicationInfo =
                    pm.getApplicationInfo(resolveInfo.activityInfo.packageName, 0)
                val icon = pm.getApplicationIcon(applicationInfo)
                val name = pm.getApplicationLabel(applicationInfo).toString()
                // mapNotNull drops any app that has no launch intent, so such apps never appear.
                pm.getLaunchIntentForPackage(applicationInfo.packageName)?.let { launchIntent ->
                    LaunchItem(
                        title = name,
                        icon = icon,
                        intent = launchIntent
                    )
                }
            }
        val adapter = SimpleWithIconAdapter(apps, onAppSelected)
        recyclerView.adapter = adapter
    }
}
