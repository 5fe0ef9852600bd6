/*
 * Passes the received bytes and the fragment's context to the web view view model as a
 * SaveRequested event, without waiting. requireContext throws if the fragment is detached.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.WebViewFragment
import ui.viewmodels.WebViewViewModel

class WebViewSaveXlsxFileFunction(val fragment: WebViewFragment) : Function1<ByteArray, Unit> {
    override fun invoke(bytes: ByteArray) {
        (fragment.viewModel as WebViewViewModel).events.trySend(
            WebViewViewModel.Event.SaveRequested(
                fragment.requireContext(),
                bytes
            )
        )
    }
}
