package app.ui.dragboard

import android.content.Context
import android.view.View
import com.woxthebox.draglistview.DragItem

/**
 * Base of the board's drag shadows: a draglistview [DragItem] inflated from [layoutId], whose
 * bind, measure and start/end animation steps the shadows override under these names.
 */
open class DragShadow(context: Context, layoutId: Int) : DragItem(context, layoutId) {

    open fun bindDragView(clickedView: View, dragView: View) = super.onBindDragView(clickedView, dragView)

    open fun measureDragView(clickedView: View, dragView: View) = super.onMeasureDragView(clickedView, dragView)

    open fun startDragAnimation(dragView: View) = super.onStartDragAnimation(dragView)

    open fun endDragAnimation(dragView: View) = super.onEndDragAnimation(dragView)

    final override fun onBindDragView(clickedView: View, dragView: View) = bindDragView(clickedView, dragView)

    final override fun onMeasureDragView(clickedView: View, dragView: View) = measureDragView(clickedView, dragView)

    final override fun onStartDragAnimation(dragView: View) = startDragAnimation(dragView)

    final override fun onEndDragAnimation(dragView: View) = endDragAnimation(dragView)
}
