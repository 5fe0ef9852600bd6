package app.items

import android.widget.RadioButton
import app.checklist.OwnerObserver
import app.ui.items.UserItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R
import ru.cylara.core.ui.views.UserView

/**
 * An owner candidate's row of the selection list (item_user_selectable): the user's name and
 * photo and a radio button checked for the owner; inactive users are disabled, and a tap on an
 * enabled row reports the user's id.
 */
fun SelectOwnerDelegate(callback: OwnerObserver) =
    adapterDelegate<UserItem, ListItem>(R.layout.item_user_selectable) {
        val user = findViewById<UserView>(R.id.teamMember)
        val radioButton = findViewById<RadioButton>(R.id.userIsOwnerState)
        itemView.setOnClickListener { if (item.enabled) callback(item.id) }
        bind {
            user.setName(item.name)
            user.setPhoto(item.photoUrl)
            radioButton.isChecked = item.checked
            itemView.isEnabled = item.enabled
            user.isEnabled = item.enabled
            radioButton.isEnabled = item.enabled
        }
    }
