/*
 * Packs a Uri, a project id and a project name into a navigation action, and builds a new Bundle
 * each time arguments is read. WebViewFragmentArgs.fromBundle reads the same three keys back, so
 * the key strings must match on both sides.
 */
package app.ui.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cylara.R

/**
 * Simple wrapper around arguments that are passed in as extras to a Fragment
 */
data class ActionProjectFragmentToWebViewFragment(
    val uri: Uri,
    val projectId: String,
    val projectName: String
) : NavDirections {

    override val actionId: Int = R.id.action_projectFragment_to_webViewFragment

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // The Uri goes in as a Parcelable if its class implements Parcelable, otherwise as
                // a Serializable, and the getter throws if it is neither. The check is on the
                // class alone, so the same branch runs on every read.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    putParcelable("uri", uri as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    putSerializable("uri", uri as Serializable)
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("projectId", projectId)
                putString("projectName", projectName)
            }
        }

}
