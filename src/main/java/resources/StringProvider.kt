/*
 * Declares lookup of a string resource's text by its resource id.
 */
package resources

import androidx.annotation.StringRes

interface StringProvider {
	fun getString(@StringRes resId: Int): String
}
