/*
 * Renders a list of Cursor2 values as a grouped bar chart on the dashboard: onChanged picks which
 * entries to show and sets the right-axis maximum, then setDataSets builds one planned bar from
 * column and one fact bar from line per entry. The first call creates the two data sets; later
 * calls replace their values in place, so set 0 must stay planned and set 1 fact.
 */
package app.ui.navigation

import android.content.res.Configuration
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import ru.cylara.R
import ru.cylara.ui.fragments.DashboardFragment
import tasks.Cursor2

class DashboardChartObserver(private val fragment: DashboardFragment) : Observer<List<Cursor2>> {

    override fun onChanged(data: List<Cursor2>) {
        val isTablet = fragment.resources.getBoolean(R.bool.isTablet)
        val orientation =
            fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Only tablets in landscape show every entry, otherwise the last seven
        val selectedData: List<Cursor2> = if (isTablet && orientation) data else data.takeLast(7)
        // The list must not be empty: maxOf throws on an empty collection, as does data[0] below.
        val maxValue = maxOf(
            selectedData.maxOf { it.line }, selectedData.maxOf { it.column }
        )
        // Rounds the axis maximum up to the next multiple of five
        val axisMaxChartPart = (maxValue / 5 + 1) * 5
        // With integer values, a maximum of 12 gives (2+1)*5 = 15, and exactly 10 also steps up to
        // 15; anything up to 5 keeps the axis at 5.
        val verticalAxisMax = if (maxValue <= 5) 5f else axisMaxChartPart.toFloat()
        fragment.binding.productivityChart.apply {
            setVerticalAxisMax(verticalAxisMax)
            setDataSets(selectedData)
        }
    }

    private fun BarChart.setVerticalAxisMax(chartMaxValue: Float) {
        axisRight.axisMaximum = chartMaxValue
    }

    private fun BarChart.setDataSets(data: List<Cursor2>) {
        // The first shown entry's offset becomes the x axis minimum and the start of the first
        // group.
        val weekStartDate = data[0].offset.toFloat()
        val plannedAll: MutableList<BarEntry> = mutableListOf()
        val factAll: MutableList<BarEntry> = mutableListOf()
        data.forEach { dotData ->

            val plannedDate = dotData.offset.toFloat()
            val plannedY = dotData.column.toFloat()
            // The extra map travels as the entry's data, carrying the offset and whether the bar
            // is the planned one.
            val plannedExtra = mapOf(
                DashboardFragment.DATE_ARG_KEY to dotData.offset,
                DashboardFragment.IS_PLANNED_ARG_KEY to true
            )
            plannedAll += BarEntry(plannedDate, plannedY, plannedExtra)

            val factDate = dotData.offset.toFloat()
            val factY = dotData.line.toFloat()
            val factExtra = mapOf(
                DashboardFragment.DATE_ARG_KEY to dotData.offset,
                DashboardFragment.IS_PLANNED_ARG_KEY to false
            )
            factAll += BarEntry(factDate, factY, factExtra)

        }
        // Reuse path: values are swapped into the existing sets, then both the data and the chart
        // are notified so cached ranges are recomputed.
        if (this.data != null && this.data.dataSetCount > 0) {
            (this.data.getDataSetByIndex(0) as BarDataSet).apply {
                values = plannedAll
            }

            (this.data.getDataSetByIndex(1) as BarDataSet).apply {
                values = factAll
            }
            this.data.notifyDataChanged()
            notifyDataSetChanged()

        } else {
            val plannedBarSet = BarDataSet(plannedAll, "planned").apply {
                color = ContextCompat.getColor(fragment.requireContext(), R.color.secondary)
                setDrawValues(false)
                axisDependency = YAxis.AxisDependency.RIGHT
            }

            val factedBarSet = BarDataSet(factAll, "today").apply {
                color = ContextCompat.getColor(fragment.requireContext(), R.color.colorGreen)
                setDrawValues(false)
                axisDependency = YAxis.AxisDependency.RIGHT
            }
            val barSet = arrayOf(plannedBarSet, factedBarSet)
            this.data = BarData(*barSet)
        }

        barData.barWidth = 0.4f

        // Spacing between groups and between bars, in x axis units
        val barSpace = 0.025f
        val groupSpace = 0.15f

        xAxis.axisMinimum = weekStartDate
        xAxis.labelCount = data.size

        // With two sets, getGroupWidth is 2*(0.4+0.025)+0.15 = 1.0, so each group fills one x
        // unit; seven entries starting at 100 give an axis from 100 to 107.
        val maxValue = barData.getGroupWidth(groupSpace, barSpace) * data.size + weekStartDate
        xAxis.axisMaximum = maxValue

        // groupBars must run after width and spacing are set; it places group i at weekStartDate +
        // i * group width.
        groupBars(weekStartDate, groupSpace, barSpace)
        invalidate()
    }
}
