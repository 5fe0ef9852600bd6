/*
 * Checks PreferencesStorage over real SharedPreferences: values outlive the instance that wrote
 * them, and clearing the auth state drops the tokens and the initial-sync flag but keeps the
 * device id.
 */
package app.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesStorageTest {

    /**
     * Each call builds a new PreferencesStorage over the same preferences file, so a second
     * instance shows what was written, not what one object holds.
     */
    private fun store() = PreferencesStorage(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    )

    @Test
    fun aPreferenceWrittenIsReadBack() {
        store().apply {
            saveTokens("token", "refresh")
            lastSyncTime = 42L
        }
        val again = store()
        assertEquals("token", again.authToken)
        assertEquals("refresh", again.refreshToken)
        assertEquals(42L, again.lastSyncTime)
        assertTrue(again.isAuthorized)
    }

    @Test
    fun clearingTheAuthStateDropsTokensAndInitialSyncButKeepsTheDeviceId() {
        val prefs = store()
        // The id is read before tokens are saved and compared with what a new instance reads after
        // clearing.
        val deviceId = prefs.uniqueDeviceId
        prefs.saveTokens("token", "refresh")
        prefs.markInitialSyncDone()
        prefs.clearAuthState()
        assertFalse(prefs.isAuthorized)
        assertFalse(prefs.isInitialSync())
        assertEquals(deviceId, store().uniqueDeviceId)
    }
}
