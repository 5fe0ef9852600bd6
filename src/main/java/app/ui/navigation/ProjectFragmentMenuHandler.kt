/*
 * Handles the project screen's options menu. About and team navigate through FragmentResultSender,
 * share opens a chooser with a link, and Excel export opens a document picker. Copy and mail
 * export post events to the project view model's channel, and search sends a start action to the
 * toolbar view model. Items behind a trial or tariff check show a premium notification dialog when
 * the check fails. Known items return true; any other id returns false so the caller can handle
 * it.
 */
package app.ui.navigation

import android.content.Intent
import android.view.MenuItem
import app.deeplink.hasActiveNetwork
import app.livedata.FragmentResultSender
import app.ui2.NotificationDialog
import app.util.AppUtils
import java.text.DateFormat
import java.util.Date
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectFragment
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectViewModel

// Handles the project menu; returns whether the item was consumed.
class ProjectFragmentMenuHandler(private val fragment: ProjectFragment) : (MenuItem) -> Boolean {
        override fun invoke(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.about -> {
                    FragmentResultSender.navigate(
                        fragment,
                        ActionProjectToAboutProject(fragment.args.projectId.uppercase())
                    )
                    return true
                }
                R.id.copyProject -> {
                    // The checks run in order: trial first, then network. Without a network only a
                    // message is shown and no event is sent.
                    if (fragment.isTrialActive()) {
                        if (hasActiveNetwork(fragment)) {
                            fragment.showPremiumDialog(true)
                            fragment.viewModel.eventChannel.trySend(
                                ProjectViewModel.ProjectEvent.DeleteEvent(
                                    fragment.args.projectId.uppercase()
                                )
                            )
                        } else {
                            val message = fragment.requireContext().getString(R.string.check_internet_connection)
                            fragment.showMessage(message)
                        }
                    } else {
                        NotificationDialog.NotificationDialogLauncher.showNotification(
                            fragment.requireContext(),
                            fragment.getString(R.string.project_unavailable_type_title),
                            fragment.getString(R.string.copy_project_unavailable_type_description),
                            fragment.getString(R.string.get_premium),
                            ProjectFragmentSyncAction(fragment)
                        )
                    }
                    return true
                }
                R.id.action_settings -> {
                    // Only logs an analytics event; the item is consumed without any other action.
                    fragment.analytics.logEvent("Open Project Menu", null)
                    return true
                }
                R.id.share -> {
                    val projectId =
                        fragment.viewModel.stateFlow.value.project?.pageId
                    // The link joins the share base URL, the project's pageId and the uppercased
                    // project id as a query parameter, e.g. base/page/P1?ProjectId=ABC.
                    val link = fragment.shareUtil.baseUrl
                    fragment.startActivity(
                        AppUtils.createShareChooser(
                            "$link/page/$projectId?ProjectId=${fragment.args.projectId.uppercase()}"
                        )
                    )
                    return true
                }
                R.id.team -> {
                    val event = ProjectToTeamAction(
                        fragment.args.projectId.uppercase(),
                        false
                    )
                    FragmentResultSender.navigate(fragment, event)
                    return true
                }
                R.id.excelExport -> {
                    // Export needs an unexpired "biz" plan
                    val isBiz = fragment.viewModel.project?.tariff?.lowercase()?.contains("biz") == true
                    val isPremium = fragment.viewModel.project?.tariffExpiresAt != null
                    // isPremium only needs an expiry to exist, while hasPrem needs it to lie in
                    // the future. A missing expiry counts as 0, so it is always in the past.
                    // Because the comparison is strict, an expiry equal to the current time also
                    // fails.
                    val hasPrem = (fragment.viewModel.project?.tariffExpiresAt ?: 0L) > System.currentTimeMillis()

                    // All three conditions must hold. A wrong tariff, a missing expiry or an
                    // expired one each lead to the dialog in the else branch.
                    if (isBiz && isPremium && hasPrem) {
                        if (hasActiveNetwork(fragment)) {
                            // Uses the device locale's default date-time format, so the suggested
                            // file name differs between locales.
                            val timestamp = DateFormat.getDateTimeInstance().format(Date())
                            val projectName = fragment.viewModel.state.value.project?.name

                            // ACTION_CREATE_DOCUMENT lets the user choose where to save. The
                            // chosen location is delivered to the callback of
                            // fragment.resultLauncher.
                            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                                addCategory(Intent.CATEGORY_OPENABLE)
                                type = "application/xlsx"
                                // The suggested title has the form name_timestamp.xlsx, and the
                                // user can change it in the picker.
                                putExtra(Intent.EXTRA_TITLE, "${projectName}_$timestamp.xlsx")
                            }
                            fragment.resultLauncher.launch(intent)
                        } else {
                            val message = fragment.requireContext().getString(R.string.check_internet_connection)
                            fragment.showMessage(message)
                        }
                    } else {
                        // Each unavailable feature passes its own action object to the dialog;
                        // this one gets the reload action.
                        NotificationDialog.NotificationDialogLauncher.showNotification(
                            fragment.requireContext(),
                            fragment.getString(R.string.block_dialog_export_to_excel_title),
                            fragment.getString(R.string.export_project_to_excel_unavailable_description),
                            fragment.getString(R.string.get_premium),
                            ProjectFragmentReloadAction(fragment)
                        )
                    }
                    return true
                }
                R.id.mailExport -> {
                    // Mail export checks only the trial and not the network. It logs analytics
                    // after the event has been offered to the channel.
                    if (fragment.isTrialActive()) {
                        fragment.viewModel.eventChannel.trySend(
                            ProjectViewModel.ProjectEvent.ExportEvent(
                                fragment.args.projectId.uppercase()
                            )
                        )
                        fragment.analytics.logEvent("Export Tasks To Email", null)
                    } else {
                        NotificationDialog.NotificationDialogLauncher.showNotification(
                            fragment.requireContext(),
                            fragment.getString(R.string.export_project_unavailable_title),
                            fragment.getString(R.string.export_project_unavailable_description),
                            fragment.getString(R.string.get_premium),
                            ProjectFragmentRefreshAction(fragment)
                        )
                    }
                    return true
                }
                R.id.search -> {
                    // Searching is started through the toolbar's filter view model, not the
                    // project view model.
                    fragment.getToolbarViewModel().searchEvents.trySend(ProjectFilterViewModel.Action.StartSearch)
                    return true
                }
                else -> return false
            }
        }
    }
