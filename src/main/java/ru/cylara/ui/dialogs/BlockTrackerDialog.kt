/*
 * A full-screen premium offer. On creation it reports an Opened action to the view model. The
 * premium button's label depends on whether a trial was already used, and its click goes to the
 * view model. Navigation commands arrive as LiveData and go to the NavController. Any emitted
 * effect, the close button and the buy-later button all close the dialog.
 */
package ru.cylara.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import app.di2.AppInjector
import app.ui2.fragmentViewById
import app.deeplink.collectWhenStarted
import javax.inject.Inject
import ru.cylara.R
import ui.viewmodels.BlockTrackerDialogViewModel

class BlockTrackerDialog : DialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<BlockTrackerDialogViewModel> { vmFactory }

    private val closeButton by fragmentViewById<ImageView>(R.id.close, this)
    private val premiumButton by fragmentViewById<Button>(R.id.getPremiumButton, this)
    private val buyLaterButton by fragmentViewById<Button>(R.id.buyLaterButton, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.instance.inject(this)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
        // This runs on every fragment creation, including after recreation, so the same view model
        // can receive Opened more than once. tryEmit does not suspend, and its result is ignored,
        // so an event the flow cannot take at once is lost.
        viewModel.actions.tryEmit(BlockTrackerDialogViewModel.Action.Opened)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_block_tracker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismissAllowingStateLoss still closes the dialog after state has been saved, but that
        // dismissal may not be restored.
        closeButton.setOnClickListener { dismissAllowingStateLoss() }
        premiumButton.setOnClickListener { viewModel.onGetPremiumClick() }
        buyLaterButton.setOnClickListener { dismissAllowingStateLoss() }

        viewModel.state.collectWhenStarted(viewLifecycleOwner, ::handleState)
        viewModel.navigationEvents.observe(viewLifecycleOwner) { findNavController().navigate(it) }
        // The emitted value is ignored: any effect just closes the dialog.
        viewModel.effectFlow.collectWhenStarted(viewLifecycleOwner) { dismissAllowingStateLoss() }
    }

    private fun handleState(state: BlockTrackerDialogViewModel.State) {
        // If hadTrial is true, the button shows the plain premium label; if it is false, it offers
        // the trial.
        premiumButton.text = if (state.hadTrial) resources.getString(R.string.get_premium) else {
            resources.getString(R.string.get_premium_trial)
        }

    }

}
