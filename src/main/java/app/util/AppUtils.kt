package app.util

import helpers.createShareChooser
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.UUID
import tasks.SwatchColor

/**
 * Helpers shared across the app. Dates travel to and from the server as ISO-8601 strings.
 */
object AppUtils {
    /** The projects by their id. */
    @JvmStatic
    fun indexByKey(projects: List<app.project.model.ProjectData>): HashMap<String, app.project.model.ProjectData> =
        projects.associateByTo(HashMap()) { it.projectId }


    /**
     * Epoch millis as an ISO-8601 date-time with the device's offset, e.g.
     * "2024-05-01T10:15:30.250+03:00".
     */
    @JvmStatic
    fun formatIsoTimestamp(millis: Long): String =
        DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()))

    /**
     * An ISO-8601 date-time to epoch millis; one without an offset is read in the device's zone.
     * Null or empty gives null.
     */
    @JvmStatic
    fun parseDateToMillis(date: String?): Long? {
        if (date.isNullOrEmpty()) return null
        val parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(date, ZonedDateTime.FROM, LocalDateTime.FROM)
        val zoned = parsed as? ZonedDateTime ?: (parsed as LocalDateTime).atZone(ZoneId.systemDefault())
        return zoned.toInstant().toEpochMilli()
    }

    /** A new id for a row made on this device, upper-cased like the ids the server gives. */
    /**
     * Takes the day of timestamp out of a tracked task's done days (a second press on a done
     * day of the tracker).
     */
    @JvmStatic
    fun addDateRangeFilter(doneDays: MutableList<Long>, timestamp: Long) {
        val day = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
        doneDays.removeAll { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate() == day }
    }

    /** The last millisecond of the local day of date. */
    @JvmStatic
    fun dateToEndOfDayMillis(date: java.util.Date): Long =
        toEpochMillis(LocalDateTime.of(org.threeten.bp.DateTimeUtils.toInstant(date).atZone(ZoneId.systemDefault()).toLocalDate(), org.threeten.bp.LocalTime.MAX))

    /** The first millisecond of the local day of date. */
    @JvmStatic
    fun dateToStartOfDayMillis(date: java.util.Date): Long =
        toEpochMillis(org.threeten.bp.DateTimeUtils.toInstant(date).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay())

    /** millis lies between start and end, both included; null is never in range. */
    @JvmStatic
    fun isInRange(millis: Long?, end: Long, start: Long): Boolean = millis != null && millis in start..end

    @JvmStatic
    fun toEpochMillis(dateTime: LocalDateTime): Long = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @JvmStatic
    fun generateUuid(): String = UUID.randomUUID().toString().uppercase()

    /** The current time as epoch millis. */
    @JvmStatic
    fun currentMillis(): Long = System.currentTimeMillis()

    /** Null when nothing changed, otherwise the new value: a change log sends changed fields only. */
    @JvmStatic
    fun <T> nullIfEqual(old: T, new: T): T? = if (old == new) null else new

    /**
     * An e-mail taken from a link, where a '+' arrives decoded as a space: the spaces become '+'
     * again. Null gives an empty string.
     */
    @JvmStatic
    fun encodeSpacesAsPlus(email: String?): String = email.orEmpty().replace(' ', '+')

    /** Epoch millis as a date-time in the device's zone; null gives null. */
    @JvmStatic
    fun toLocalDateTime(millis: Long?): LocalDateTime? =
        millis?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

    /** The same as [toLocalDateTime]. */
    fun toLocalDateTimeOrNull(millis: Long?): LocalDateTime? = toLocalDateTime(millis)

    /** The project colour stored under key (its hex value); an unknown or null key is DEFAULT. */
    fun findColorByKey(key: String?): SwatchColor =
        SwatchColor.values().firstOrNull { it.value != null && it.value.equals(key, ignoreCase = true) } ?: SwatchColor.DEFAULT

    /** True when any of the values is 0 (a date picker's "no date"). */
    @JvmStatic
    fun anyZero(vararg values: Int): Boolean = values.any { it == 0 }

    /** The last millisecond of a local day; month runs 1 to 12. */
    @JvmStatic
    fun endOfDayMillisFromYmd(year: Int, month: Int, day: Int): Long =
        org.threeten.bp.LocalDate.of(year, month, day).atTime(org.threeten.bp.LocalTime.MAX)
            .atZone(org.threeten.bp.ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Density-independent pixels to pixels, at the screen's density (util.dpToPxFloat). */
    @JvmStatic
    fun dpToPxFloat(dp: Int): Float = util.dpToPxFloat(dp)

    /** The same conversion under the name some views use. */
    @JvmStatic
    fun dpToFloatPx(dp: Int): Float = util.dpToPxFloat(dp)

    /** The task marked done or not done with its dates updated (app.util.withUpdatedDates). */
    @JvmStatic
    fun withUpdatedDates(task: data.model.ProjectTaskDTO, isDone: Boolean, hasRepeat: Boolean, day: Long?) =
        task.withUpdatedDates(isDone, hasRepeat, day)

    /** The colour resource a project colour is drawn with; DEFAULT is the app's primary colour. */
    @JvmStatic
    fun getColorResource(color: SwatchColor): Int = when (color) {
        SwatchColor.DEFAULT -> ru.cylara.R.color.colorPrimary
        SwatchColor.RED -> ru.cylara.R.color.swatch_red
        SwatchColor.ORANGE -> ru.cylara.R.color.swatch_orange
        SwatchColor.YELLOW -> ru.cylara.R.color.swatch_yellow
        SwatchColor.GREEN -> ru.cylara.R.color.swatch_green
        SwatchColor.BLUE -> ru.cylara.R.color.swatch_blue
        SwatchColor.PURPLE -> ru.cylara.R.color.swatch_purple
        SwatchColor.PINK -> ru.cylara.R.color.swatch_pink
        SwatchColor.GREY -> ru.cylara.R.color.swatch_grey
    }

    /** The current time as epoch millis (the premium checks compare expiry dates with it). */
    @JvmStatic
    fun currentTimeMillis(): Long = currentMillis()

    /** A file name's extension: "report.pdf" gives "pdf"; a name without a dot gives "". */
    fun stripFirstLabel(fileName: String): String = fileName.substringAfterLast('.', "")

    /** A fresh key for a fragment-result request. */
    fun newRequestKey(): String = UUID.randomUUID().toString()

    fun dpToPx(dp: Int): Float = util.dpToPxFloat(dp)

    /** Reports each show and hide of the soft keyboard to [listener] while [owner] is alive. */
    @JvmStatic
    fun observeKeyboardVisibility(
        activity: android.app.Activity,
        owner: androidx.lifecycle.LifecycleOwner,
        listener: listeners.BooleanListener,
    ) = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(
        activity, owner,
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener { listener.onValueChanged(it) },
    )

    /** True while the soft keyboard is shown over [activity]. */
    @JvmStatic
    fun isKeyboardVisible(activity: android.app.Activity): Boolean =
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.isKeyboardVisible(activity)

    /** The user's first week day (an ISO number: 6 = Saturday, 7 = Sunday) as a java.util.Calendar day. */
    @JvmStatic
    fun mapCalendarDay(isoDay: Int): Int = when (isoDay) {
        6 -> java.util.Calendar.SATURDAY
        7 -> java.util.Calendar.SUNDAY
        else -> java.util.Calendar.MONDAY
    }
    /** The local date and time of epoch millis; null for null (the widget's due date). */
    @JvmStatic
    fun toDate(millis: Long?): LocalDateTime? = toLocalDateTime(millis)

    /** A date as task rows show it ("05 Mar"). */
    @JvmStatic
    fun formatDate(date: LocalDateTime): String = date.format(DateTimeFormatter.ofPattern("dd MMM"))

    /** Today's day of the week as the repeat rules store it: Monday 0 to Sunday 6. */
    @JvmStatic
    fun getCurrentDayOfWeekIndex(): Int = org.threeten.bp.LocalDate.now().dayOfWeek.value - 1
    /** A chooser that shares [text]. */
    fun createShareChooser(text: String): android.content.Intent = text.createShareChooser()
}
