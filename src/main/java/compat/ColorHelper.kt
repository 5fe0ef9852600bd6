package compat

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resolves colour resources for the board's view holders. */
object ColorHelper {

    /** Reads a colour resource in the context's theme. */
    object ColorResolver {
        fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }
}
