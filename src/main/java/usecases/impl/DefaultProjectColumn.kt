package usecases.impl

import androidx.annotation.StringRes
import ru.cylara.R

/** The board columns a new project starts with, in board order; sortIndex is the column's place. */
enum class DefaultProjectColumn(val sortIndex: Int, @StringRes val labelRes: Int) {
    TO_DO(0, R.string.default_column_to_do),
    IN_PROGRESS(1, R.string.default_column_in_progress),
    DONE(2, R.string.default_column_done),
}
