package app.tasks.ui

import android.content.Context
import androidx.core.content.ContextCompat
import ru.cylara.R

/** The card colour of an inactive premium, read from the context's resources on each call. */
class PremiumBackgroundColorProvider(private val context: Context) : Function0<Int> {

    override fun invoke(): Int = ContextCompat.getColor(context, R.color.premium_background)
}
