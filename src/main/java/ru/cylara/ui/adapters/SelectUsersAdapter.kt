package ru.cylara.ui.adapters

import app.viewholders.InviteViewHolder
import app.viewholders.UserViewHolder

/** The select-users list: checkable users and, when the search finds none, the invite row. */
typealias SelectUsersAdapter = app.checklist.UserCheckableAdapter

/** What the select-users list reports: a user checked or unchecked, and the invite row tapped. */
interface SelectUsersCallbacks : UserViewHolder.OnItemCheckedListener, InviteViewHolder.OnInviteListener
