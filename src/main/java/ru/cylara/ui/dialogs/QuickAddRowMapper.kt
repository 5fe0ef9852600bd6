package ru.cylara.ui.dialogs

/** Marks the dashboard quick-add sheet's chosen project among its rows. */
typealias QuickAddRowMapper = QuickAddTaskItemMapper
