/*
 * Shows a bottom sheet listing project status items and returns the one the user picks. onCreate
 * injects the view-model factory, and onViewCreated inflates the list layout and attaches the
 * adapter. It then sends a Load action built from the navigation arguments and renders each state
 * the view model emits. A tap posts the index as a fragment result and closes the sheet.
 */
package ru.cylara.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseBottomSheetDialog
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.ui.decor.ListDividerDecoration
import app.di2.AppInjector
import app.deeplink.collectWhenStarted
import app.items.ItemSelectionListener
import items.ProjectStatusDelegate
import javax.inject.Inject
import app.ui.items.ProjectStatusItem
import ru.cylara.R
import ui.viewmodels.ChangeColumnOrderViewModel
import app.zaldalix.ChangeColumnOrderBottomDialogArgs
import app.ui2.fragmentViewById

class ChangeColumnOrderBottomDialog : BaseBottomSheetDialog() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ChangeColumnOrderViewModel> { vmFactory }

    private val argumentsLazy: ChangeColumnOrderBottomDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read, because the viewModels delegate reads the
        // lateinit vmFactory only when first used.
        AppInjector.instance.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching the layout first lets the recyclerView lookup of R.id.list below find its
        // view.
        LayoutInflater.from(requireContext())
            .inflate(R.layout.view_bottom_sheet_list, container, true)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ListDividerDecoration(requireContext()))
        // Runs on every view creation, so a recreated view asks for its items again.
        viewModel.actions.trySend(
            ChangeColumnOrderViewModel.Action.Load(
                argumentsLazy.currentSortIndex,
                argumentsLazy.projectId,
                argumentsLazy.columnId
            )
        )
        viewModel.columnsStateFlow.collectWhenStarted(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: ChangeColumnOrderViewModel.State) {
        // A null items list keeps the rows already shown, while a non-null list replaces every
        // row.
        state.items?.let {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    override val title: String get() = titleLazy.value

    private val titleLazy = lazy { requireContext().getString(R.string.order) }

    private val recyclerView by fragmentViewById<RecyclerView>(R.id.list, this)

    /**
     * Built on first access in onViewCreated, after sortCallback, which is declared later, has
     * been initialized.
     */
    private val adapterLazy = lazy {
        ListDelegationAdapter(
            AdapterDelegatesManager<List<ProjectStatusItem>>().addDelegate(
                R.layout.item_status,
                ProjectStatusDelegate(
                    sortCallback,
                )
            )
        )
    }
    private val adapter by adapterLazy

    private val sortCallback = object : ItemSelectionListener {
        override fun onItemSelected(index: Int) {
            // Listeners on SELECT_COLUMN_ORDER_KEY read the picked index under BUNDLE_SORT_INDEX.
            setFragmentResult(
                SELECT_COLUMN_ORDER_KEY, bundleOf(BUNDLE_SORT_INDEX to index)
            )
            dismiss()
        }
    }

    companion object {
        const val SELECT_COLUMN_ORDER_KEY = "select_column_order_key"
        const val BUNDLE_SORT_INDEX = "sort_index"
    }
}
