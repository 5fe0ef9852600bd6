package app.util

import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * The sync payload stamps its times with formatIsoTimestamp and reads the server's dates with
 * parseDateToMillis: one must undo the other, whatever the device zone.
 */
class AppUtilsIsoDateTest {

    private val saved = TimeZone.getDefault()

    @Before
    fun setZone() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))

    @After
    fun restoreZone() = TimeZone.setDefault(saved)

    @Test
    fun formattedTimestampParsesBackToTheSameMillis() {
        val millis = 1_714_557_330_250L
        val text = AppUtils.formatIsoTimestamp(millis)
        assertEquals("2024-05-01T12:55:30.25+03:00", text)
        assertEquals(millis, AppUtils.parseDateToMillis(text))
    }

    @Test
    fun dateWithoutOffsetIsReadInTheDeviceZone() {
        assertEquals(1_714_557_330_000L, AppUtils.parseDateToMillis("2024-05-01T12:55:30"))
        assertEquals(1_714_557_330_000L, AppUtils.parseDateToMillis("2024-05-01T09:55:30Z"))
    }

    @Test
    fun missingDateGivesNull() {
        assertNull(AppUtils.parseDateToMillis(null))
        assertNull(AppUtils.parseDateToMillis(""))
    }
}
