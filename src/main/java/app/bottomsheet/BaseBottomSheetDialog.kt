/*
 * Base class for bottom-sheet dialogs that inflates a shared layout with a header and a content
 * container for subclasses. On show, DialogShowListener type 0 configures the sheet's behavior and
 * registers bottomSheetCallback. When the sheet is expanded and its top is at y 0, the callback
 * switches the header to a scene with a close button, flattens its top corners and raises it. In
 * any other state it goes back to the plain header and reverses the corner and elevation
 * animations if they had run. Most lazy properties need the dialog or view to exist, so read them
 * only after onCreateView.
 */
package app.bottomsheet

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.Scene
import androidx.transition.TransitionManager
import app.click.DialogClickListener
import app.ui2.fragmentViewById
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.cylara.R

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    private val header by fragmentViewById<LinearLayout>(R.id.header)
    val content = fragmentViewById<ViewGroup>(R.id.content)

    /** The sheet's content container, where subclasses inflate their own views. */
    val container: ViewGroup
        get() = content.value

    /** The same content container, under the name the selection sheet uses. */
    val contentView: ViewGroup
        get() = content.value

    /**
     * mutate() keeps the corner changes from reaching other drawables that share this background's
     * state. The header background must be a GradientDrawable or the cast throws.
     */
    val headerBackground by lazy {
        (header.background as GradientDrawable).apply { mutate() }
    }
    private val plainHeader by lazy { Scene.getSceneForLayout(header, R.layout.header_text, requireActivity()) }
    private val closeHeader by lazy {
        Scene.getSceneForLayout(header, R.layout.header_text_with_close, requireActivity())
    }
    /**
     * Fails with an exception if the dialog has no view with the design_bottom_sheet id.
     */
    private val bottomSheet by lazy(LazyThreadSafetyMode.NONE) {
        requireDialog().findViewById<View>(R.id.design_bottom_sheet)!!
    }
    private val cornerRadius by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimension(R.dimen.bottom_list_header_corner_radius)
    }
    private val appBarElevation by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimension(R.dimen.appbar_elevation)
    }

    val bottomSheetBehavior by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetBehavior.from(bottomSheet)
    }

    abstract val title: String

    /**
     * Looked up on every access because TransitionManager.go inflates a new scene into the header,
     * so a cached TextView would belong to the old scene.
     */
    val titleView: TextView
        get() = requireView().findViewById<TextView>(R.id.title)!!

    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // Lets the reverse animation run only once per expansion. For example, going from expanded
        // to dragging to settling reverses on dragging but not again on settling.
        private var headerShown = false

        override fun onSlide(sheet: View, slideOffset: Float) {}

        override fun onStateChanged(sheet: View, newState: Int) {
            // A sheet can be expanded without reaching the top of the screen; it then keeps its
            // rounded corners and plain header.
            if (newState == BottomSheetBehavior.STATE_EXPANDED && sheet.y == 0f) {
                animateCornerRadius(cornerRadius, 0f)
                headerShown = true
                TransitionManager.go(closeHeader)
                // The new scene inflates a new title view, so the title and close listener must be
                // set again after each transition.
                titleView.text = title
                requireView().findViewById<ImageView>(R.id.close)!!
                    .setOnClickListener(DialogClickListener(8, this@BaseBottomSheetDialog))
                header.animate().translationZ(appBarElevation).start()
            } else {
                if (headerShown) {
                    headerShown = false
                    animateCornerRadius(0f, cornerRadius)
                    header.animate().translationZ(0f).start()
                }
                // Runs on every state other than expanded at y 0, including dragging and settling,
                // and each time it reapplies the plain scene.
                TransitionManager.go(plainHeader)
                titleView.text = title
            }
        }

        // Animates over 300 ms. SheetAnimationListener type 0 applies each value to the header's
        // top corners.
        private fun animateCornerRadius(from: Float, to: Float) {
            ValueAnimator.ofFloat(from, to).apply {
                duration = 300
                addUpdateListener(SheetAnimationListener(0, this@BaseBottomSheetDialog))
                start()
            }
        }
    }

    /**
     * Final so every subclass gets the shared layout and adds its own views to container. The
     * dialog already exists here, so requireDialog succeeds and the show listener is set before
     * the dialog is shown.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        requireDialog().setOnShowListener(DialogShowListener(this, 0))
        return inflater.inflate(R.layout.dialog_base_bottom_sheet, container, false)
    }
}
