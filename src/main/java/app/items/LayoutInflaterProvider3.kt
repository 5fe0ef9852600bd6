/*
 * Maps a parent view group to an inflater built from its context.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup

private val LayoutInflaterProvider3: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
