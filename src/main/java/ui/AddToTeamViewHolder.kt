package ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The "add to the team" row; a click on it goes to the callback. */
class AddToTeamViewHolder(view: View, private val callback: Callback) : RecyclerView.ViewHolder(view) {

    fun interface Callback {
        fun onAddToTeamClick()
    }

    init {
        view.setOnClickListener { callback.onAddToTeamClick() }
    }
}
