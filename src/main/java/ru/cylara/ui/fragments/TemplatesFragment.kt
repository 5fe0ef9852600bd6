/*
 * Shows templates under a public and a private tab, driving TemplatesViewModel only by emitting
 * intents into viewModel.intents and reading viewModel.stateFlow. initViews injects vmFactory,
 * which the viewModel delegate needs on first access. At activity creation the private navigation
 * argument picks the tab, and then an intent carrying the current templatesTab is emitted. Each
 * state change switches between the progress view and the list and replaces all adapter items, so
 * templates, error rows and empty placeholders all come from state.items.
 */
package ru.cylara.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import delegates.emptyPrivateTemplatesAdapterDelegate
import delegates.emptyTemplatesAdapterDelegate
import delegates.templateAdapterDelegate
import app.di2.AppInjector
import errors.internetErrorAdapterDelegate
import errors.serverErrorAdapterDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.navigation.TemplatesFragmentArgs
import ru.cylara.R
import ru.cylara.databinding.FragmentTemplatesBinding
import ui.viewmodels.TemplatesViewModel
import ui.viewmodels.TemplatesViewModel.TemplatesNavEvent.OpenTemplatesScreen
import ui.viewmodels.TemplatesViewModel.TemplatesNavEvent.UseTemplate
import ui.viewmodels.TemplatesViewModel.TemplatesIntent.DeleteTemplate
import ui.viewmodels.TemplatesViewModel.TemplatesIntent.SelectProject
import ui.viewmodels.TemplatesViewModel.TemplatesIntent.SelectTemplate
import ui.viewmodels.TemplatesViewModel.TemplatesIntent.SetTemplatesTab

class TemplatesFragment : BaseFragment(R.layout.fragment_templates) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access to viewModel, so the lateinit vmFactory must already
     * be injected by then or access throws.
     */
    override val viewModel: TemplatesViewModel by viewModels {
        vmFactory
    }

    val binding by viewBinding(FragmentTemplatesBinding::bind)

    private val args by navArgs<TemplatesFragmentArgs>()

    /**
     * The lazy block runs after construction, so both listeners declared below are already
     * assigned when it reads them.
     */
    private val adapter by lazy {
        // Each layout id is registered as the view type for its delegate, and state.items may mix
        // template, error and empty-placeholder items.
        ListDelegationAdapter(
            AdapterDelegatesManager<List<Any>>().apply {
                addDelegate(
                    R.layout.item_template,
                    templateAdapterDelegate(templateClickListener)
                )
                addDelegate(
                    R.layout.item_internet_error,
                    internetErrorAdapterDelegate(tryAgainClickListener)
                )
                addDelegate(
                    R.layout.item_server_error,
                    serverErrorAdapterDelegate(tryAgainClickListener)
                )
                addDelegate(
                    R.layout.item_empty_templates,
                    emptyTemplatesAdapterDelegate()
                )
                addDelegate(
                    R.layout.item_empty_private_templates,
                    emptyPrivateTemplatesAdapterDelegate()
                )
            }
        )
    }

    /**
     * Emits the same intent as onActivityCreated, using whatever tab is stored in state at click
     * time.
     */
    private val tryAgainClickListener: () -> Unit = {
        viewModel.intents.tryEmit(
            DeleteTemplate(
                viewModel.stateFlow.value.templatesTab
            )
        )
    }

    /**
     * On tab 0 the template id is sent, on any other tab the project id, e.g. clicking (5, "p7")
     * on tab 1 emits SelectProject("p7"); either way UseTemplate(5) is tracked.
     */
    private val templateClickListener: (Int, String) -> Unit = { templateId, projectId ->
        if (viewModel.stateFlow.value.templatesTab == 0) {
            viewModel.intents.tryEmit(SelectTemplate(templateId))
        } else {
            viewModel.intents.tryEmit(SelectProject(projectId))
        }
        lifecycleScope.launch {
            viewModel.trackEvent(UseTemplate(templateId))
        }
    }

    override fun initViews() {
        AppInjector.instance
            .inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Emitted before the intent below so that the private tab is requested first.
        if (args.isPrivate) {
            viewModel.intents.tryEmit(
                SetTemplatesTab(1)
            )
        }

        viewModel.intents.tryEmit(
            DeleteTemplate(
                viewModel.stateFlow.value.templatesTab
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarColor(R.color.appBarWithText)

        setupToolbar()

        binding.templatesList.adapter = adapter

        setupToolbar()

        // Runs before the chip listener is attached at the next step, so this initial check emits
        // no SetTemplatesTab.
        if (args.isPrivate) {
            binding.chipPrivate.isChecked = true
        } else {
            binding.chipPublic.isChecked = true
        }

        binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            val tab = if (checkedId == R.id.chip_private) 1 else
                0
            viewModel.intents.tryEmit(SetTemplatesTab(tab))
        }

        // Collection is bound to the view lifecycle and paused below STARTED, so binding is not
        // touched after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state ->
                if (state.loading) {
                    binding.progress.root.visibility = View.VISIBLE
                    binding.templatesList.visibility = View.GONE
                } else {
                    binding.progress.root.visibility = View.GONE
                    binding.templatesList.visibility = View.VISIBLE
                }
                // The whole list is replaced and every row rebound, with no diffing.
                adapter.items = state.items
                adapter.notifyDataSetChanged()
            }
        }

        // A null bundle means a fresh screen, so the open event is not tracked again after
        // recreation from saved state.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                viewModel.trackEvent(OpenTemplatesScreen)
            }
        }
    }

}
