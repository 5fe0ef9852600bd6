package ui.tasks.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.tasks.ui.ViewFinder
import app.ui.items.TodoColumnHeaderItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.cylara.R
import ui.columns.ColumnHeaderBinding

internal class ColumnHeaderBinder(private val listener: ColumnExpandListener) : (AdapterDelegateViewHolder<TodoColumnHeaderItem>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewHolder<TodoColumnHeaderItem>) {
        val root = delegate.itemView
        // Each lookup throws with the view's resource name if the layout lacks that view, so a
        // mismatched layout fails when the holder is created rather than on a later bind.
        val longBorder = ViewFinder.find(root, R.id.bottomBorderLong)
            ?: throw missingView(root, R.id.bottomBorderLong)
        val shortBorder = ViewFinder.find(root, R.id.bottomBorderShort)
            ?: throw missingView(root, R.id.bottomBorderShort)
        val nameView = ViewFinder.find(root, R.id.column_name) as TextView?
            ?: throw missingView(root, R.id.column_name)
        val expandView = ViewFinder.find(root, R.id.expand) as ImageView?
            ?: throw missingView(root, R.id.expand)
        // The root must be a ConstraintLayout, or this cast throws ClassCastException. It is
        // passed twice, as the binding's root and as its last view.
        val layout = root as ConstraintLayout
        val views = ColumnHeaderBinding(layout, longBorder, shortBorder, nameView, expandView, layout)
        // Set once per holder but reads item at tap time, so it follows rebinding.
        layout.setOnClickListener {
            // Reports the expanded flag as it is currently stored on the item, not inverted.
            listener.onExpandChanged(
                delegate.item.columnId,
                delegate.item.isExpanded
            )
        }
        // Runs on every bind, and both branches set the arrow and both borders. This clears
        // whatever a recycled holder showed before, so exactly one border is visible afterwards.
        delegate.bind {
            with(views) {
                columnName.text = delegate.item.columnName
                val expandImage = expand as ImageView
                if (delegate.item.isExpanded) {
                    expandImage.setImageDrawable(ContextCompat.getDrawable(expandImage.context, R.drawable.ic_arrow_up))
                    bottomBorderShort.visibility = View.VISIBLE
                    bottomBorderLong.visibility = View.GONE
                } else {
                    expandImage.setImageDrawable(ContextCompat.getDrawable(expandImage.context, R.drawable.ic_spinner_arrow))
                    bottomBorderShort.visibility = View.GONE
                    bottomBorderLong.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only builds the exception; callers throw it after a failed lookup. The message carries the
     * full resource name rather than the numeric id.
     */
    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
