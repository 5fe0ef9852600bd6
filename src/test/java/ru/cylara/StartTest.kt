/*
 * Drives the app's start under Robolectric and checks which screen each server answer and sign-in
 * state leads to. The server that AppStart holds is touched once, before any application exists.
 * Each test sets the server's block answer itself before calling AppStart.start, and AppStart.end
 * runs after every test. A test that sets a block also resets it, because the server is kept
 * between tests.
 */
package ru.cylara

import android.view.View
import androidx.core.view.GravityCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cylara.ui.BlockActivity
import ru.cylara.ui.MainActivity
import start.AppStart

/** The program's start: SauApp, SplashActivity, then the screen its code decides on. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        /** The server runs, and base_url names it, before Robolectric makes the application. */
        @BeforeClass
        @JvmStatic
        fun startTheServer() {
            // The value is not used; only the read itself matters here.
            AppStart.server
        }
    }

    /** What the test started ends with it, before the next test's application is made. */
    @After
    fun endTheApp() = AppStart.end()

    private val server = AppStart.server

    @Test
    fun aSignedOutStartReachesTheWelcomeScreen() {
        // Level 0 with empty texts is the answer under which no block screen appears, so the start
        // goes on to MainActivity.
        server.block(0, "", "")
        // The cast fails the test at once if the start ends on any other activity.
        val activity = AppStart.start() as MainActivity
        assertEquals(R.id.startFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aBlockAnswerFromTheServerOpensTheBlockScreenPartlyOrFully() {
        // Level 1 is the partial block: both texts are shown and the close button stays visible.
        server.block(1, "Update soon", "A new version is out")
        val partial = AppStart.start() as BlockActivity
        assertTrue(AppStart.visibleTexts(partial).containsAll(listOf("Update soon", "A new version is out")))
        assertEquals(View.VISIBLE, partial.findViewById<View>(R.id.closeButton).visibility)
        // Back on a partial block goes on into the app.
        partial.onBackPressedDispatcher.onBackPressed()
        // Robolectric does not launch the next activity, so the intent it recorded is checked
        // instead.
        assertEquals(MainActivity::class.java.name, shadowOf(partial).nextStartedActivity?.component?.className)

        // Level 2 blocks fully: there is no close button, only the way to the store.
        server.block(2, "Blocked", "Update the app")
        val full = AppStart.start() as BlockActivity
        assertTrue(full.findViewById<View>(R.id.closeButton).visibility != View.VISIBLE)
        assertEquals(View.VISIBLE, full.findViewById<View>(R.id.goToStoreButton).visibility)
        // Reset so that the block answer does not carry over into a later test.
        server.block(0, "", "")
    }

    @Test
    fun aSignedInStartReachesTheDashboardAndTheDrawerListsTheProjects() {
        server.block(0, "", "")
        AppStart.signedInAccount("start@example.com", "Garden", "Plant roses")
        val activity = AppStart.start() as MainActivity
        // The dashboard is reached only after start returns, so the test polls for it.
        AppStart.waitFor { activity.navController.currentDestination?.id?.takeIf { it == R.id.dashboardFragment } }
        assertEquals(R.id.dashboardFragment, activity.navController.currentDestination?.id)
        // Passing false skips the animation, so the drawer is open at once.
        activity.drawerLayout!!.openDrawer(GravityCompat.START, false)
        AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Garden" in it } }
        assertTrue(AppStart.visibleTexts(activity).contains("Garden"))
        // Profile, then About.
        activity.drawerLayout!!.closeDrawers()
        activity.navController.navigate(R.id.profileFragment)
        AppStart.clickText(activity, activity.getString(R.string.about_app))
        assertEquals(R.id.aboutFragment, activity.navController.currentDestination?.id)
        // The about screen joins the version label and the version number with one space.
        assertTrue(AppStart.visibleTexts(activity).contains(activity.getString(R.string.version) + " 2.4.0"))
    }
}
