/*
 * Focuses the search query field, then shows the keyboard for it 100 ms later through the
 * fragment's handler.
 */
package ru.cylara.ui.fragments

import android.widget.EditText

class GlobalSearchKeyboardShower(private val fragment: GlobalSearchFragment) : () -> Unit {
  override fun invoke() {
    val editText = fragment.binding.content.searchBar.searchQuery as EditText
    editText.requestFocus()
    fragment.handler.postDelayed({
      fragment.showKeyboard(editText)
    }, 100L)
  }
}
