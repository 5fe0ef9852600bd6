/*
 * Inflates a layout id with the parent's inflater; the parent supplies the layout params, but the
 * view is not attached to it.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ParentViewInflater :  (ViewGroup, Int) -> View by ({
	parent : ViewGroup , layoutId : Int -> LayoutInflater.from(parent.context).inflate(
		layoutId , parent , false
	)
})
