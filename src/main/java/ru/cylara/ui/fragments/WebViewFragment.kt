/*
 * Shows a web page for a URI and project id taken from navigation arguments, with a progress
 * dialog up while it works. On view creation it sends an OpenUri event to the view model and
 * collects its state for the view's lifetime. A link configures and loads the WebView with a
 * script bridge and a download listener that pass page data to a save callback built on this
 * fragment. An error state closes the progress dialog and shows an error dialog. A finished state
 * shows a toast, pops back to the project screen and closes the progress dialog.
 */
package ru.cylara.ui.fragments

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import app.ui2.ErrorDialog
import app.ui2.ProgressDialog
import app.deeplink.Base64BlobBridge
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di2.AppInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.cylara.R
import ru.cylara.databinding.FragmentWebViewBinding
import ui.viewmodels.WebViewViewModel
import app.ui.navigation.BlobDownloadListener
import app.ui.navigation.EmptyLambda
import app.ui.navigation.WebViewDismissListener
import app.ui.navigation.WebViewFragmentArgs
import app.ui.navigation.WebViewSaveXlsxFileFunction

class WebViewFragment :
    BaseFragment(R.layout.fragment_web_view) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access from vmFactory, so injection in initViews must have happened
     * before then.
     */
    private val webViewModel by viewModels<WebViewViewModel> { vmFactory }
    private val binding by viewBinding(FragmentWebViewBinding::bind)
    private val args by navArgs<WebViewFragmentArgs>()
    /**
     * Kept so the error, finished and destroy paths can dismiss it; it is null after
     * onDestroyView.
     */
    private var progressDialog: ProgressDialog? = null

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = ProgressDialog(requireContext(), onCancel = EmptyLambda).apply { show() }
        // trySend does not suspend, and its returned result is ignored here.
        webViewModel.events.trySend(WebViewViewModel.Event.OpenUri(args.uri, args.projectId))
        // The branches below are independent, so one state with both a link and an error both
        // loads the page and shows a dialog.
        webViewModel.state
            .onEach { state ->
                state.link?.let { link ->
                    val myFunction = WebViewSaveXlsxFileFunction(this)
                    // The bridge wraps the save callback and is exposed to page scripts, and also
                    // to the download listener below.
                    val jsInterface = Base64BlobBridge(myFunction)
                    val webView = binding.webView
                    // Setting a WebViewClient keeps link navigation inside this WebView instead of
                    // handing it to another app.
                    webView.webViewClient = WebViewClient()
                    webView.webChromeClient = WebChromeClient()
                    webView.settings.apply {
                        // JavaScript must be on for page scripts to reach the Android interface
                        // added below.
                        javaScriptEnabled = true
                        cacheMode = WebSettings.LOAD_DEFAULT
                        databaseEnabled = true
                        domStorageEnabled = true
                        useWideViewPort = true
                        loadWithOverviewMode = true
                    }
                    webView.addJavascriptInterface(jsInterface, "Android")
                    webView.setDownloadListener(BlobDownloadListener(webView, jsInterface))
                    // Runs for every state with a non-null link, so each such state reconfigures
                    // the WebView and reloads it.
                    webView.loadUrl(link)
                }
                state.codeError?.let { codeError ->
                    progressDialog?.dismiss()
                    // Dismissing this dialog calls WebViewDismissListener with this fragment.
                    ErrorDialog(requireContext(), codeError.message).also {
                        it.show()
                        it.setOnDismissListener(WebViewDismissListener(fragment = this))
                    }
                }
                state.savingFileError?.let { error ->
                    progressDialog?.dismiss()
                    // Falls back to a generic message when the error has no message of its own.
                    ErrorDialog(
                        requireContext(),
                        error.message ?: requireContext().resources.getString(R.string.something_went_wrong),
                    ).also {
                        it.show()
                        it.setOnDismissListener(WebViewDismissListener(fragment = this))
                    }
                }
                if (state.finished) {
                    Toast.makeText(requireContext(), requireContext().resources.getString(R.string.file_saved), Toast.LENGTH_SHORT).show()
                    // Passing false keeps projectFragment on the stack and removes everything
                    // above it.
                    findNavController().popBackStack(R.id.projectFragment, false)
                    // The progress dialog is dismissed here, on an error state, or when the view
                    // is destroyed.
                    progressDialog?.dismiss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // This makes sure the dialog does not outlive the view; setting it to null drops the
        // reference.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    /**
     * Exposes the typed view model to BaseFragment under its base type.
     */
    override val viewModel: BaseViewModel get() = webViewModel
}
