package app.ui.navigation

import app.click.LocalDate
import ru.cylara.ui.fragments.DateSelectionFragment

/**
 * Callback for a date picked as another day. It forwards the date to the handler labelled "Other
 * Day".
 */
class DateSelectionOtherDayCallback(
  private val fragment: DateSelectionFragment
) : Function1<LocalDate, Unit> {
  override fun invoke(date: LocalDate) {
    // The date's month is zero-based, the handler expects a one-based month.
    fragment.dateSelectionHandler.selectDate(
      date.year,
      date.month + 1,
      date.day,
      "Other Day"
    )
  }
}
