/*
 * Rebuilds the web view screen's arguments (a Uri, a project id and a project name) from the
 * Bundle that ActionProjectFragmentToWebViewFragment fills under the same keys. Each key must be
 * present and non-null; otherwise IllegalArgumentException names the argument.
 */
package app.ui.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Simple wrapper around arguments that are passed in as extras to a Fragment
 */
data class WebViewFragmentArgs(
    val uri: Uri,
    val projectId: String,
    val projectName: String
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader

            return WebViewFragmentArgs(
                uri = if (bundle.containsKey("uri")) {
                    // The Uri class is checked before reading, the same check the sending side
                    // makes. It throws UnsupportedOperationException only if Uri is neither
                    // Parcelable nor Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(Uri::class.java) && !Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                        throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // bundle.get returns the stored object untyped. Casting it to a nullable Uri
                    // lets a stored null reach the null-value message instead of failing the cast.
                    bundle.get("uri") as Uri? ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue"),
                projectId = if (bundle.containsKey("projectId")) {
                    bundle.getString("projectId") ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue"),
                projectName = if (bundle.containsKey("projectName")) {
                    bundle.getString("projectName") ?: throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
            )
        }
    }

}
