/*
 * Inflates the given layout resource using the parent's layout params, without attaching it to the
 * parent.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

private val ViewHolderInflater: (ViewGroup, Int) -> View = { parent, layoutRes ->
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
