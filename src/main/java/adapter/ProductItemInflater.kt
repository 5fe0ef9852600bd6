/*
 * Inflates layoutRes with the parent's context and layout params but leaves it unattached, so the
 * caller attaches it later.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal val ProductItemInflater = { parent: ViewGroup, layoutRes: Int ->
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
