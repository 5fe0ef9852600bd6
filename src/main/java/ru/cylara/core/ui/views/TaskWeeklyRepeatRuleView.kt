/*
 * Shows seven weekday chips for a weekly repeat rule and reports the chosen days as numbers.
 * setupWeekdays orders the chips by giving each one its id and label. It then maps the given day
 * numbers to chip ids through RepeatWeeklyRule's viewId and styles each chip as checked or
 * unchecked. When the view is editable, it also attaches click handling. A chip's id is the only
 * link between a chip and a day number.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import ru.cylara.R
import ru.cylara.core.ui.databinding.ViewTaskWeeklyRepeatRuleBinding
import ru.cylara.core.ui.model.RepeatWeeklyRule
import util.dpToFloatPx

class TaskWeeklyRepeatRuleView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0, 0) {

    /**
     * The binding is read only inside setupWeekdays, which runs after init has inflated the layout
     * into this view.
     */
    private val binding by viewBinding(ViewTaskWeeklyRepeatRuleBinding::bind)

    private val dividerColor = ContextCompat.getColor(context, R.color.dividerColor)
    private val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val backgroundColor = ContextCompat.getColor(context, R.color.background)
    private val textPrimaryInvertedColor = ContextCompat.getColor(context, R.color.text_primary_inverted)
    private val textPrimaryColor = ContextCompat.getColor(context, R.color.text_primary)

    /**
     * This is replaced on each setupWeekdays call, and onChipClicked reads it at click time, so
     * the latest callback receives every later click.
     */
    var callback: ((List<Int>) -> Unit)? = null

    init {
        inflate(context, R.layout.view_task_weekly_repeat_rule, this)

        orientation = HORIZONTAL
    }


    /**
     * Until this runs, the chips keep the layout's ids and have no click listener. Calling it
     * again restyles every chip and swaps the callback.
     */
    fun setupWeekdays(
        firstDayOfWeek: Int,
        checkedWeekdays: List<Int>,
        isEditable: Boolean,
        callback: (List<Int>) -> Unit
    ) {
        binding.apply {
            // ISO day-of-week numbers: 7 is Sunday, 6 is Saturday
            when (firstDayOfWeek) {
                7 -> {
                    // get throws if the group has fewer than seven children, and the cast throws
                    // if a child is not a Chip. The id set here is what the viewId lookups later
                    // match.
                    weekdaysChipGroup[0].apply {
                        id = R.id.sun
                        (this as Chip).text = resources.getString(R.string.sun)
                    }

                    weekdaysChipGroup[1].apply {
                        id = R.id.mon
                        (this as Chip).text = resources.getString(R.string.mon)
                    }

                    weekdaysChipGroup[2].apply {
                        id = R.id.tue
                        (this as Chip).text = resources.getString(R.string.tue)
                    }

                    weekdaysChipGroup[3].apply {
                        id = R.id.wed
                        (this as Chip).text = resources.getString(R.string.wed)
                    }

                    weekdaysChipGroup[4].apply {
                        id = R.id.thu
                        (this as Chip).text = resources.getString(R.string.thu)
                    }

                    weekdaysChipGroup[5].apply {
                        id = R.id.fri
                        (this as Chip).text = resources.getString(R.string.fri)
                    }

                    weekdaysChipGroup[6].apply {
                        id = R.id.sat
                        (this as Chip).text = resources.getString(R.string.sat)
                    }
                }
                6 -> {
                    weekdaysChipGroup[0].apply {
                        id = R.id.sat
                        (this as Chip).text = resources.getString(R.string.sat)
                    }

                    weekdaysChipGroup[1].apply {
                        id = R.id.sun
                        (this as Chip).text = resources.getString(R.string.sun)
                    }

                    weekdaysChipGroup[2].apply {
                        id = R.id.mon
                        (this as Chip).text = resources.getString(R.string.mon)
                    }

                    weekdaysChipGroup[3].apply {
                        id = R.id.tue
                        (this as Chip).text = resources.getString(R.string.tue)
                    }

                    weekdaysChipGroup[4].apply {
                        id = R.id.wed
                        (this as Chip).text = resources.getString(R.string.wed)
                    }

                    weekdaysChipGroup[5].apply {
                        id = R.id.thu
                        (this as Chip).text = resources.getString(R.string.thu)
                    }

                    weekdaysChipGroup[6].apply {
                        id = R.id.fri
                        (this as Chip).text = resources.getString(R.string.fri)
                    }
                }
            }

            val checkedViewIds = mutableListOf<Int>()

            // A day number is kept only if some RepeatWeeklyRule has that ordinal. For example, -1
            // can never match an ordinal and is skipped by return@forEach.
            checkedWeekdays.forEach { weekday ->
                checkedViewIds.add(
                    RepeatWeeklyRule.values().find { it.ordinal == weekday }?.viewId ?: return@forEach
                )
            }

            this@TaskWeeklyRepeatRuleView.callback = callback

            // Children that are not Chips are skipped. A chip whose id matches no rule always
            // starts unchecked.
            weekdaysChipGroup.children.forEach {
                if (it is Chip) {
                    if (checkedViewIds.contains(it.id)) {
                        setCheckedState(it)
                    } else {
                        setUncheckedState(it)
                    }
                    if (isEditable) {
                        it.isCheckable = true
                        // A Chip toggles its checked state before the click listener runs, so
                        // onChipClicked sees the new value. Here it and clicked are the same chip.
                        it.setOnClickListener { clicked ->
                            onChipClicked(this@TaskWeeklyRepeatRuleView, it, this@apply, clicked)
                        }
                    } else {
                        it.isCheckable = false
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Because this lives in the companion, the view whose colors and callback are used is
         * passed in. applier is the chip to restyle, and clicked is read for its checked flag.
         */
        private fun onChipClicked(
            view: TaskWeeklyRepeatRuleView,
            applier: View,
            holder: ViewTaskWeeklyRepeatRuleBinding,
            clicked: View?
        ) {
            val checked = (clicked as Chip).isChecked
            val chip = applier as Chip
            if (checked) {
                view.setCheckedState(chip)
            } else {
                view.setUncheckedState(chip)
            }
            // The selection is rebuilt from the whole group on each click. Checked chip ids map
            // back to rule ordinals, and mapNotNull drops ids that have no rule.
            view.callback?.invoke(
                holder.weekdaysChipGroup.checkedChipIds.mapNotNull { id ->
                    RepeatWeeklyRule.values().find { it.viewId == id }?.ordinal
                }
            )
        }
    }

    /**
     * A 0dp stroke hides the outline, so the stroke color is left unchanged, and the primary fill
     * carries the checked look.
     */
    private fun setCheckedState(chip: Chip) {
        chip.apply {
            isChecked = true
            chipStrokeWidth = dpToFloatPx(dp = 0)
            setTextColor(textPrimaryInvertedColor)
            chipBackgroundColor = ColorStateList.valueOf(primaryColor)
        }
    }

    /**
     * This sets every attribute setCheckedState changes, plus the stroke color, so a chip can
     * switch between the two looks in either order.
     */
    private fun setUncheckedState(chip: Chip) {
        chip.apply {
            isChecked = false
            chipStrokeWidth = dpToFloatPx(dp = 1)
            setTextColor(textPrimaryColor)
            chipStrokeColor = ColorStateList.valueOf(dividerColor)
            chipBackgroundColor = ColorStateList.valueOf(backgroundColor)
        }
    }
}
