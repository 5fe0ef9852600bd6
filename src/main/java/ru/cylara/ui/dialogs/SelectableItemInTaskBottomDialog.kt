/*
 * Shows a bottom sheet list of selectable entries and hands the picked entry back to whoever
 * opened it. The navigation argument type decides what is listed. onCreate injects the view model
 * factory and starts the matching load in the view model's scope. onViewCreated inflates the list
 * layout, attaches the adapter and feeds it the view model's items. A pick goes through the shared
 * listener, which posts a fragment result under the caller's dialog key and then dismisses the
 * sheet.
 */
package ru.cylara.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseBottomSheetDialog
import app.checklist.ProjectSelectableAdapter
import app.di2.AppInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.cylara.R
import selectable.ChildActionFragment
import selectable.UserSelectableItemViewHolder
import app.zaldalix.SelectableItemInTaskBottomDialogArgs
import tasks.ProjectModel
import ui.viewmodels.SelectableItemInTaskViewModel
import app.ui2.fragmentViewById

class SelectableItemInTaskBottomDialog : BaseBottomSheetDialog() {

    companion object {
        /**
         * The result bundle always holds two strings: the id under key_id and the ProjectModel's
         * name under key_type, keyed by the caller's dialogKey.
         */
        private fun SelectableItemInTaskBottomDialog.sendSelectionResult(
            id: String,
            type: String
        ) {
            setFragmentResult(
                requestKey = selectionArgs.dialogKey,
                result = bundleOf("key_id" to id, "key_type" to type)
            )
        }
    }

    /**
     * This must be set before viewModel is first read, because the viewModels delegate asks this
     * factory for the instance on first access.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private val viewModel: SelectableItemInTaskViewModel by viewModels { vmFactory }

    private val selectionArgs by navArgs<SelectableItemInTaskBottomDialogArgs>()

    private val listView: RecyclerView by fragmentViewById(R.id.list, this)

    private val listAdapter: ProjectSelectableAdapter by lazy { ProjectSelectableAdapter(selectionListener) }

    private val dialogTitle by lazy { selectionArgs.title }

    /**
     * One object serves both listener interfaces, and the Int overload turns its id into a string,
     * so callers get the same result format from either path.
     */
    private val selectionListener = object : ChildActionFragment.Listener,
        UserSelectableItemViewHolder.Listener {
        override fun onItemSelected(newId: String, type: ProjectModel) {
            sendSelectionResult(newId, type.name)
            dismiss()
        }

        override fun onItemSelected(id: Int, type: ProjectModel) {
            sendSelectionResult(id.toString(), type.name)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the when block, since every branch reads viewModel and that
        // needs vmFactory; a type string matching none of the five branches starts no load.
        AppInjector.instance.inject(this)
        // Starts loading the items offered for the requested selection type
        when (selectionArgs.type) {
            "assignee" -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadAssignees(
                        ownerId = selectionArgs.ownerId,
                        projectId = selectionArgs.projectId,
                        assigneeId = selectionArgs.assigneeId
                    )
                }
            }
            "projects" -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadProjects(
                        projectId = selectionArgs.projectId
                    )
                }
            }
            "owners" -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadOwners(
                        ownerId = selectionArgs.ownerId,
                        projectId = selectionArgs.projectId
                    )
                }
            }
            "project_statuses" -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadProjectStatuses(
                        projectId = selectionArgs.projectId,
                        projectStatusId = selectionArgs.projectStatusId
                    )
                }
            }
            "repetition_types" -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadRepetitionTypes(
                        selectionArgs.taskId
                    )
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inflating into contentView with attachToRoot true comes first so that the R.id.list view
        // is in the hierarchy before listView is read below.
        LayoutInflater.from(requireContext()).inflate(
            R.layout.view_bottom_sheet_list,
            contentView,
            true
        )
        listView.adapter = listAdapter
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed, and
        // each emitted list replaces the adapter contents through submitList.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            listAdapter.submitList(items)
        }
    }

    /**
     * The title is read from the navigation args on first access and then cached by the lazy
     * dialogTitle.
     */
    override val title: String get() = dialogTitle
}
