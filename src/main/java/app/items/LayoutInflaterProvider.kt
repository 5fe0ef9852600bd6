/*
 * Returns a LayoutInflater taken from the given parent view's context.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater by ({ parent ->
    LayoutInflater.from(parent.context)
})
