/*
 * A material toolbar that inflates the project toolbar layout into itself and exposes its
 * no-deadline icon, spinner and title through a hand-built binding. Each lookup fails fast in the
 * constructor, so a layout without one of these ids crashes when the view is created rather than
 * on first use.
 */
package ru.cylara.core.ui.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import ru.cylara.R
import ru.cylara.core.ui.databinding.ProjectToolbarBinding

class ProjectToolbarView(context: Context, attrs: AttributeSet?) : MaterialToolbar(context, attrs) {
    val binding: ProjectToolbarBinding

    init {
        // CHANGING transitions animate the toolbar's children when their sizes change, for example
        // when the title text is replaced.
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition = transition
        background = AppCompatResources.getDrawable(context, R.color.background)
        LayoutInflater.from(context).inflate(R.layout.view_project_toolbar, this)
        // The NullPointerException names the missing resource, so a broken layout shows which id
        // is absent.
        val showNoDeadline = ViewBindings.findChildViewById<ImageView>(this, R.id.showNoDeadline)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.showNoDeadline),
            )
        val spinner = ViewBindings.findChildViewById<Spinner>(this, R.id.spinner)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.spinner),
            )
        val toolbarTitle = ViewBindings.findChildViewById<TextView>(this, R.id.toolbarTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.toolbarTitle),
            )
        // The binding is built only after all three views are found, so its fields are never null.
        binding = ProjectToolbarBinding(this, showNoDeadline, spinner, toolbarTitle)
        // an unresolved TypedValue is converted here, so its data is 0
        this.minimumHeight = TypedValue.complexToDimensionPixelSize(
            TypedValue().data,
            resources.displayMetrics,
        )
    }
}
