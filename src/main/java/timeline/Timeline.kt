/*
 * Operations on a list of timeline entries: removal, clearing, and lookup by LocalDate.
 */
package timeline

import app.click.LocalDate

interface Timeline {

    fun removeAt(index: Int)

    fun clear()

    fun indexOf(date: LocalDate): Int

    fun between(start: LocalDate, end: LocalDate): ArrayList<LocalDate>
}
