package app.ui.navigation

import android.view.inputmethod.EditorInfo
import app.flowbinding.b_2

// возвращает true, если действие редактора равно IME_ACTION_DONE
object TeamTasksOrderedCallable : Function1<b_2, Boolean> {
    override fun invoke(it: b_2): Boolean {
        // Only IME_ACTION_DONE passes. Every other editor action returns false.
        return it.a == EditorInfo.IME_ACTION_DONE
    }
}
