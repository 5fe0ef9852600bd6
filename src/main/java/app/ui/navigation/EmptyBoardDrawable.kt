/*
 * Draws the empty-board placeholder: a centered message in the board border color, inside a
 * U-shaped outline with rounded bottom corners. compact only shrinks the text, from 16 to 11
 * units.
 */
package app.ui.navigation

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.shapes.Shape
import androidx.core.content.ContextCompat
import app.util.AppUtils
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectBoardFragment

class EmptyBoardDrawable(private val fragment: ProjectBoardFragment, private val compact: Boolean) :
    Shape() {

    override fun draw(canvas: Canvas, paint: Paint) {
        val radiusEdges = AppUtils.dpToFloatPx(6)
        // The side inset is scaled by the system display density directly, not through
        // dpToFloatPx.
        val inset = 5.5f * Resources.getSystem().displayMetrics.density
        // The caller's paint is changed for the text and keeps these settings; the outline uses
        // its own Paint.
        with(paint) {
            color = ContextCompat.getColor(fragment.requireContext(), R.color.board_border_color)
            textSize = AppUtils.dpToFloatPx(if (compact) 11 else 16)
            strokeWidth = AppUtils.dpToFloatPx(1)
            textAlign = Paint.Align.CENTER
            val textToDraw = fragment.getString(R.string.board_no_tasks)
            val xPos = (canvas.width / 2).toFloat()
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs sit centered.
            val yPos = (canvas.height / 2).toFloat() - (descent() + ascent()) / 2
            canvas.drawText(textToDraw, xPos, yPos, this)
        }
        val path = Path()
        var border = Paint()
        border.isAntiAlias = true
        border.style = Paint.Style.STROKE
        border.strokeWidth = AppUtils.dpToFloatPx(1)
        border.color = ContextCompat.getColor(fragment.requireContext(), R.color.board_border_color)

        // Open-topped outline with rounded bottom corners
        path.moveTo(inset, AppUtils.dpToFloatPx(-1))
        // The bottom runs dpToFloatPx(1) above the canvas edge so the 1-unit stroke is not cut
        // off.
        path.lineTo(inset, canvas.height - radiusEdges - AppUtils.dpToFloatPx(1))
        path.quadTo(
            inset,
            canvas.height - AppUtils.dpToFloatPx(1),
            inset + radiusEdges,
            canvas.height - AppUtils.dpToFloatPx(1)
        )
        path.lineTo(
            canvas.width - radiusEdges - inset,
            canvas.height - AppUtils.dpToFloatPx(1)
        )
        path.quadTo(
            canvas.width - inset,
            canvas.height - AppUtils.dpToFloatPx(1),
            canvas.width - inset,
            canvas.height - radiusEdges - AppUtils.dpToFloatPx(1)
        )
        path.lineTo(canvas.width - inset, AppUtils.dpToFloatPx(-1))
        // close() joins the ends along y = -dpToFloatPx(1), above the canvas, so that top line
        // falls outside the drawn area.
        path.close()


        canvas.drawPath(path, border)
    }
}
