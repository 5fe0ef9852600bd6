/*
 * Lifts the header card and hides the columns divider once the project table list is scrolled away
 * from its top, and flattens the card and shows the divider again at the top.
 */
package app.ui.navigation

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToFloatPx
import ru.cylara.ui.fragments.ProjectTableFragment

class ProjectTableScrollListener(
    private val view: CardView,
    private val fragment: ProjectTableFragment
) : RecyclerView.OnScrollListener()
{
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    {
        // -1 asks about upward scrolling, which is true once scrolled down.
        if (recyclerView.canScrollVertically(-1))
        {
            view.elevation = dpToFloatPx(4)
            fragment.binding.columnsDivider.visibility = View.GONE
        }
        else
        {
            view.elevation = 0f
            fragment.binding.columnsDivider.visibility = View.VISIBLE
        }
    }
}
