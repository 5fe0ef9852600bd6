/*
 * Resolves the normal toolbar icon color from resources through ContextCompat and returns it as a
 * packed color int.
 */
package app.tasks.ui

import android.content.Context
import androidx.core.content.ContextCompat
import ru.cylara.R

internal class ToolbarIconColor(private val context: Context) : Function0<Int> {

    override fun invoke(): Int {
        return ContextCompat.getColor(context, R.color.toolbarIconNormal)
    }
}
