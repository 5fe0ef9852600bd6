package app.screens

import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import ru.cylara.auth.impl.ui.fragments.ConfirmEmailFragment

class ConfirmEmailSyncStartLambda(private val fragment: ConfirmEmailFragment) : Function0<Unit> {
    override fun invoke() {
        // findNavController throws IllegalStateException when the fragment has no NavController,
        // so this must run while the fragment is inside a navigation host.
        fragment.findNavController().navigate("sau-app://sync/start".toUri())
    }
}
