package ru.cylara.ui.adapters

import app.checklist.UserSelectableAdapter

/**
 * The team as owner candidates, the name the select-owner screen gives the list of selectable
 * users: the owner's row is checked, inactive users are disabled, and a tap on an enabled row
 * passes the user's id on. An empty search shows its own row.
 */
typealias SelectOwnerAdapter = UserSelectableAdapter
