package app.tasks.ui

import android.widget.EditText
import ui.binding.AppBarBinding

fun animateSearchClearButton(binding: AppBarBinding) {
    // If user has entered some text, show the search close button
    if ((binding.searchQuery as EditText).text.toString().length > 0) {
        binding.appBar.animate()
            .withStartAction(SearchClearStartAction(binding))
            .alpha(1.0F)
            .setDuration(180L)
            .start()
    } else { // Otherwise, hide the search close button
        binding.appBar.animate()
            .withEndAction(SearchClearEndAction(binding))
            .alpha(0.0F)
            .setDuration(180L)
            .start()
    }
}
