package projectscreen

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui2.hideKeyboard
import ru.cylara.ui.fragments.ProjectFragment

/** A touch on the view-type spinner hides the keyboard; the spinner still handles the touch. */
class SpinnerTouchListener(private val fragment: ProjectFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) fragment.requireActivity().hideKeyboard(v)
        return false
    }
}
