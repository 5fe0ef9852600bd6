package app.ui.navigation

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import ru.cylara.ui.fragments.WebViewFragment

/**
 * Closing an error dialog of the web view leaves the web view.
 */
class WebViewDismissListener(private val fragment: WebViewFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (fragment.isAdded) {
            fragment.findNavController().navigateUp()
        }
    }
}
