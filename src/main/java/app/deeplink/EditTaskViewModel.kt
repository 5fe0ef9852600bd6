/*
 * Contract for routing a deep link Uri within a FragmentActivity.
 */
package app.deeplink

import android.net.Uri
import androidx.fragment.app.FragmentActivity

interface EditTaskViewModel {
    fun handleDeepLink(link: Uri, activity: FragmentActivity, fromExternal: Boolean)
}
