package ru.cylara.core.ui.databinding

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The children of ProjectToolbarView (layout view_project_toolbar), looked up by the view. */
class ProjectToolbarBinding(
    private val rootView: View,
    @JvmField val showNoDeadline: ImageView,
    @JvmField val spinner: Spinner,
    @JvmField val toolbarTitle: TextView,
) : ViewBinding {

    /** The spinner of the project's view types. */
    val viewTypeSpinner: Spinner
        get() = spinner

    override fun getRoot(): View = rootView
}
