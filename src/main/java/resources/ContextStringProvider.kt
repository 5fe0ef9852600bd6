/*
 * Implements StringProvider by resolving resource ids through the held Context.
 */
package resources

import android.content.Context
import androidx.annotation.StringRes

class ContextStringProvider(private val context: Context) : StringProvider {
	override fun getString(@StringRes resId: Int): String = context.getString(resId)
}
