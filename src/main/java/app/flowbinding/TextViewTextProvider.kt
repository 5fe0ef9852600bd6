/*
 * Supplies the EditText's current text, read fresh each time it is invoked.
 */
package app.flowbinding

import android.widget.EditText
import android.widget.TextView

class TextViewTextProvider(textView: EditText) :
    () -> CharSequence {
    private val textView: TextView = textView

    override fun invoke(): CharSequence = textView.text
}
