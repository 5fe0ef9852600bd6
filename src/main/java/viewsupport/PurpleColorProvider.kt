package viewsupport

import android.content.Context
import androidx.core.content.ContextCompat
import ru.cylara.R

/** The purple of the business premium, read from the context's resources on each call. */
class PurpleColorProvider(private val context: Context) : Function0<Int> {

    override fun invoke(): Int = ContextCompat.getColor(context, R.color.premium_purple)
}
