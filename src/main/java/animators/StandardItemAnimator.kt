package animators

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the previous week slide in from the left edge of the list.
 */
class StandardItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val result = super.animateAdd(holder)
        holder.itemView.translationX = -holder.itemView.width.toFloat().coerceAtLeast(1f)
        holder.itemView.animate().translationX(0f).setDuration(addDuration).start()
        return result
    }
}
