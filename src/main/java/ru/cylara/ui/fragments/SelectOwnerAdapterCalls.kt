package ru.cylara.ui.fragments

import app.checklist.UserSelectableAdapter
import app.views.ListItem

/** Shows [list] in place of the owner candidates shown (the differ works out what changed). */
fun UserSelectableAdapter.submitList(list: List<ListItem>) {
    items = list
}
