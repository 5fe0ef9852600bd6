package items

import app.click.LocalDate

/** A timeline row that stands for one day. */
interface TimelineDateItem {
    val date: LocalDate
}
