package ru.cylara.ui.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.items.AddToTeamAdapterDelegate
import app.ui.items.ShowTeamItem
import app.ui.items.TeamMemberItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import imageloading.loadUrl
import ru.cylara.R

/**
 * The team row of the project details screen: the first members, then either "and N more" or,
 * for an empty team, the "add to the team" item.
 */
class ProjectDetailsTeamAdapter(callback: AdapterCallback) : AsyncListDifferDelegationAdapter<Any>(
    TeamRowDiffCallback,
    teamMemberDelegate(),
    AddToTeamAdapterDelegate(callback::onAddClick),
    showTeamDelegate(callback::onShowAllClick)
) {

    /** What the team row reports: "add to the team" and "and N more" tapped. */
    interface AdapterCallback {
        fun onAddClick()
        fun onShowAllClick()
    }
}

/** Team rows are the same row when they are the same object. */
internal object TeamRowDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
}

/** A member: photo and name. */
internal fun teamMemberDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegate<TeamMemberItem, Any>(R.layout.item_team_member) {
        val photo = findViewById<ImageView>(R.id.userPhoto)
        val name = findViewById<TextView>(R.id.userName)
        bind {
            name.text = item.name
            photo.loadUrl(item.photoUrl)
        }
    }

/** "And N more": the members that did not fit. */
internal fun showTeamDelegate(onClick: () -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegate<ShowTeamItem, Any>(R.layout.item_show_team) {
        val text = findViewById<TextView>(R.id.showTeam)
        itemView.setOnClickListener { onClick() }
        bind { text.text = item.teamName }
    }
