/*
 * EditText that passes every key event reaching onKeyPreIme, which runs before the input method
 * handles it, to an optional listener. The lambda setter wraps a plain function into that
 * listener.
 */
package ru.cylara.core.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

@SuppressLint(value = ["AppCompatCustomView"])
internal class AddTaskEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    interface KeyImeChangeListener {
        fun onKeyEvent(keyEvent: KeyEvent?)
    }

    var keyImeChangeListener: KeyImeChangeListener? = null
    /**
     * Returning false never consumes the event, so the input method and normal handling still
     * receive it; for example, back still closes the keyboard.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyImeChangeListener != null) keyImeChangeListener!!.onKeyEvent(event)
        return false
    }

    /** Sets the listener as a function of the key code and the event (events that are null are skipped). */
    fun setKeyImeChangeListener(listener: (keyCode: Int, event: KeyEvent) -> Unit) {
        // Replaces any listener set earlier, whether it came from this method or from the
        // property.
        keyImeChangeListener = object : KeyImeChangeListener {
            override fun onKeyEvent(keyEvent: KeyEvent?) {
                if (keyEvent != null) listener(keyEvent.keyCode, keyEvent)
            }
        }
    }
}
