package app.tasks.ui

import android.view.View
import androidx.core.view.isVisible
import ui.binding.AppBarBinding

/** The search field's clear button, the view animateSearchClearButton fades in and out. */
val AppBarBinding.appBar: View
    get() = deleteSearchQuery

/** Shows the clear button as its fade-in starts. */
class SearchClearStartAction(private val binding: AppBarBinding) : Runnable {
    override fun run() {
        binding.deleteSearchQuery.isVisible = true
    }
}

/** Hides the clear button once its fade-out ends. */
class SearchClearEndAction(private val binding: AppBarBinding) : Runnable {
    override fun run() {
        binding.deleteSearchQuery.isVisible = false
    }
}
