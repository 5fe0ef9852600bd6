package v4

import android.view.View
import androidx.core.widget.NestedScrollView
import ru.cylara.databinding.IncludeProjectDetailsAppBarBinding
import ru.cylara.ui.fragments.ProjectDetailsFragment

/**
 * Shows the project name in the app bar once the name field has scrolled out of sight, and hides
 * it while the field is on screen. [kind] is the scroll reaction's number (5: the project details
 * app bar).
 */
class AppBarScrollListener(
    private val appBar: IncludeProjectDetailsAppBarBinding,
    private val kind: Int,
    private val fragment: ProjectDetailsFragment
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        appBar.label.visibility = if (scrollY > fragment.nameHeight) View.VISIBLE else View.INVISIBLE
    }
}
