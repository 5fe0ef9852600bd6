/*
 * Returns a layout inflater taken from the given parent's context.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup

val ViewGroupInflaterProvider: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
