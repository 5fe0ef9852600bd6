/*
 * Returns a LayoutInflater for the context of the ViewGroup it receives; any other argument throws
 * ClassCastException.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProvider4: (Any) -> Any {
    override fun invoke(p1: Any): Any {
        p1 as ViewGroup
        return LayoutInflater.from(p1.context)
    }
}
