/*
 * Collects a title and a link for a task and passes them, with the task id from the navigation
 * arguments, to the view model's addLink. Both text fields feed one combined flow that enables the
 * add button only while neither field is blank. Editing the link also clears its error. Cancel
 * only dismisses.
 */
package ru.cylara.ui.dialogs

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di2.AppInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.zaldalix.AddLinkDialogArgs
import ru.cylara.R
import ru.cylara.databinding.AddLinkFieldsBinding
import ru.cylara.databinding.DialogAddLinkBinding
import ui.viewmodels.AddLinkViewModel
import textinput.textChanges

class AddLinkDialog : DialogFragment(R.layout.dialog_add_link) {
	
	@Inject
	lateinit var vmFactory: ViewModelProvider.Factory
	private val viewModel by viewModels<AddLinkViewModel> { vmFactory }
	
	@Inject
	lateinit var linkTypes: Analytics
	private val navArgs by navArgs<AddLinkDialogArgs>()
	
	private val binding by viewBinding(DialogAddLinkBinding::bind)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This must run before the first click reads viewModel, because the delegate's factory
		// lambda reads the lateinit vmFactory.
		AppInjector.instance.inject(this)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The fields binding is bound to the same root view, so its views are the ones from the
		// dialog's layout.
		with(AddLinkFieldsBinding.bind(binding.root)) {
			val titleChanges = titleEditText.textChanges(emitInitialState = true)
			
			// Editing the link clears a previously shown error
			val linkFlow = linkEditText.textChanges(emitInitialState = true)
				.onEach { linkInputLayout.error = "" }
			
			// Both flows emit their current text at once, so the button state is set on open. For
			// example, two empty fields give false, and add starts disabled.
			val isButtonEnabled = combine(titleChanges, linkFlow) { title, link ->
				title.isNotBlank() && link.isNotBlank()
			}
			
			isButtonEnabled
				.onEach { add.isEnabled = it }
				.launchIn(lifecycleScope)
			
			add.setOnClickListener {
				// The text is read when the button is clicked. No result of addLink is observed
				// here, and the dialog stays open.
				viewModel.addLink(navArgs.taskId,
					titleEditText.text.toString(),
					linkEditText.text.toString()
				)
			}
			
			cancel.setOnClickListener {
				dismiss()
			}
		}
	}
	
}
