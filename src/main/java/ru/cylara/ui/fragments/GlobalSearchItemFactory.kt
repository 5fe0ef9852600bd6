package ru.cylara.ui.fragments

import ui.viewmodels.GlobalSearchViewModel

/** The start-search row's click: opens the search field, as the toolbar's search button does. */
class GlobalSearchItemFactory(private val fragment: GlobalSearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.actions.trySend(GlobalSearchViewModel.Action.Open)
    }
}
