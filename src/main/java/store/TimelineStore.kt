package store

import androidx.recyclerview.widget.RecyclerView

/** The timeline's rows and the adapter that shows them. */
interface TimelineStore {
    val adapter: RecyclerView.Adapter<*>

    val items: MutableList<Any>

    fun clearItems()
}
