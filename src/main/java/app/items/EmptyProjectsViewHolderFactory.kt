/*
 * Inflates the empty-projects drawer layout without attaching it and wraps the root in a
 * ZeroDataBinding; the root must be a ZeroDataView or the cast throws.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.bindings.ZeroDataBinding
import ru.cylara.R
import ru.cylara.core.ui.views.ZeroDataView

object EmptyProjectsViewHolderFactory : Function2<LayoutInflater, ViewGroup, ViewBinding> by ({ layoutInflater, root ->
	val view = layoutInflater.inflate(R.layout.drawer_item_empty_projects, root, false)
	if (view == null) {
		throw NullPointerException("rootView")
	}
	ZeroDataBinding(view as ZeroDataView)
})
