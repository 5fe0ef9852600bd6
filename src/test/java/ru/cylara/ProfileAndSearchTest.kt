/*
 * Drives MainActivity under Robolectric through profile editing, password change, settings,
 * account deletion, notifications and search, and checks each outcome on screen and again at the
 * test server through the app's own API clients from AppGraph. Almost every test seeds an account
 * with AppStart.signedInAccount, starts the activity, waits for the dashboard and then navigates
 * from there. Waits poll through AppStart.waitFor because sync and server calls run on IO threads.
 * The server starts once per class, before any application exists, and AppStart.end after each
 * test ends what that test started, so the next test gets a fresh application.
 */
package ru.cylara

import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import api.Api2
import app.di2.AppGraph
import app.project.model.NotificationDto
import app.tasks.ui.CounterBadgeDrawable
import auth.request.LoginRequest
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import request.InviteRequest
import ru.cylara.ui.MainActivity
import start.AppStart
import ui.viewmodels.NotificationsViewModel

/** Search, notifications and the profile screens, from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileAndSearchTest {

    companion object {
        /** The server runs, and base_url names it, before Robolectric makes the application. */
        @BeforeClass
        @JvmStatic
        fun startTheServer() {
            AppStart.server
        }
    }

    /** What the test started ends with it, before the next test's application is made. */
    @After
    fun endTheApp() = AppStart.end()

    init {
        // JUnit builds a new instance for every test method, so this call runs before each test's
        // body, after the class-level server start.
        AppStart.server.block(0, "", "")
    }

    /**
     * Seeds the account with one project and one task at the server, then starts the activity. The
     * test fails unless the dashboard shows within 15 seconds, and the returned activity is the
     * one each later lookup uses.
     */
    private fun signedIn(email: String, project: String = "Garden", task: String = "Plant roses"): MainActivity {
        AppStart.signedInAccount(email, project, task)
        val activity = AppStart.start() as MainActivity
        assertTrue(activity.at(R.id.dashboardFragment, 15000))
        return activity
    }

    /**
     * Polls the nav controller until its current destination matches. waitFor yields the id, or
     * null on timeout, and the comparison turns that into a boolean. The default wait is 10
     * seconds.
     */
    private fun MainActivity.at(destination: Int, timeoutMs: Long = 10000) =
        AppStart.waitFor(timeoutMs) { navController.currentDestination?.id?.takeIf { it == destination } } == destination

    /** Text typed in a field that acts after a pause (debounced on the main looper's clock). */
    private fun typeAndPause(field: EditText, text: String) {
        field.setText(text)
        // Advancing the main looper's clock by 400 ms runs the debounced work without sleeping, so
        // this only triggers a debounce of at most 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** What the server holds for the signed-in user (its own dataset call, with the app's token). */
    private fun serverProfile() = runBlocking(Dispatchers.IO) { AppGraph.instance.datasetApi.getAppProfile() }

    /** Waits for [value] to become true (the sync runs on IO threads). */
    private fun eventually(value: () -> Boolean) = AppStart.waitFor { value().takeIf { it } } == true

    @Test
    fun theEditedProfileNameReachesTheServer() {
        val activity = signedIn("name@example.com")
        activity.navController.navigate(R.id.profileFragment)
        assertTrue(activity.at(R.id.profileFragment))
        // The premium card's text stands beside its button, not under it.
        val premiumText = activity.findViewById<TextView>(R.id.info)
        // The premium card's text loads asynchronously, so it is polled before the two views'
        // edges are compared.
        assertTrue(eventually { "Not active" in premiumText.text })
        assertTrue(premiumText.right <= activity.findViewById<View>(R.id.actionButton).left)
        activity.findViewById<View>(R.id.editProfile).performClick()
        assertTrue(activity.at(R.id.editProfileFragment))
        val name = activity.findViewById<EditText>(R.id.nameEditText)
        // Waits until the loaded name has filled the field, so the late load cannot replace the
        // edit made below.
        AppStart.waitFor { name.text.takeIf { it.isNotEmpty() } }
        name.setText("Rose Gardener")
        // Gives the screen time to take the new text before the done item is tapped.
        AppStart.settle(300)
        shadowOf(activity).clickMenuItem(R.id.action_done)
        assertTrue(activity.at(R.id.profileFragment))
        // The server check is a separate dataset call, so it passes only once the edit has
        // actually synced.
        assertTrue(eventually { serverProfile().userInfo.single().name == "Rose Gardener" })
        assertTrue(eventually { "Rose Gardener" in AppStart.visibleTexts(activity) })
    }

    /** The view of the screen now shown by the navigation host. */
    private fun MainActivity.screen(): View =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun aChangedPasswordSignsInAtTheServerAndTheOldOneNoLonger() {
        val email = "password@example.com"
        val activity = signedIn(email)
        activity.navController.navigate(R.id.profileFragment)
        assertTrue(activity.at(R.id.profileFragment))
        activity.findViewById<View>(R.id.editPassword).performClick()
        assertTrue(activity.at(R.id.changePasswordFragment))
        activity.findViewById<EditText>(R.id.oldPasswordEditText).setText("wrong")
        activity.findViewById<EditText>(R.id.newPasswordEditText).setText("secret2")
        activity.findViewById<EditText>(R.id.repeatPasswordEditText).setText("secret2")
        // A lambda, so each call finds the done item on the screen shown at that moment.
        val done = { activity.screen().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_done) }
        // The screen enables done only once all three fields are filled, so the test waits for
        // that before tapping.
        assertTrue(eventually { done().isEnabled })
        // A wrong old password: the server refuses it, and the screen shows its error dialog and stays.
        val before = ShadowDialog.getLatestDialog()
        shadowOf(activity).clickMenuItem(R.id.action_done)
        // The error dialog is dismissed so the screen is in front again for the second attempt.
        AppStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }!!.dismiss()
        assertTrue(activity.at(R.id.changePasswordFragment))
        // secret1 is the password the account was seeded with, and so the correct old password.
        activity.findViewById<EditText>(R.id.oldPasswordEditText).setText("secret1")
        assertTrue(eventually { done().isEnabled })
        val earlier = ShadowDialog.getLatestDialog()
        shadowOf(activity).clickMenuItem(R.id.action_done)
        // The success dialog, not one an earlier screen left as the latest.
        val dialog = AppStart.waitFor {
            ShadowDialog.getLatestDialog()?.takeIf { it !== earlier && it.isShowing && it.findViewById<View>(R.id.closeButton) != null }
        }!!
        dialog.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(activity.at(R.id.profileFragment))
        // Direct sign-in calls at the server prove the change: the new password yields a token and
        // the old one gets a non-success response.
        val api = AppGraph.instance.api
        runBlocking(Dispatchers.IO) {
            assertTrue(api.signIn(LoginRequest(email, "secret2")).body()?.token != null)
            assertFalse(api.signIn(LoginRequest(email, "secret1")).isSuccessful)
        }
    }

    /** The view of the dialog now shown by the navigation host. */
    private fun MainActivity.dialogView(): View? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .lastOrNull { it is DialogFragment }?.view

    /** The row of the first-week-day sheet that shows [label]. */
    private fun MainActivity.weekDayRow(label: String): View? =
        dialogView()?.findViewById<RecyclerView>(R.id.list)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.statusLabel).text == label }
        }

    @Test
    fun theFirstWeekDayPickedInSettingsIsKeptAndReachesTheServer() {
        val activity = signedIn("weekday@example.com")
        // The label comes from resources, so the row is matched in any locale.
        val sunday = activity.getString(R.string.sun)
        activity.navController.navigate(R.id.profileFragment)
        assertTrue(activity.at(R.id.profileFragment))
        activity.findViewById<View>(R.id.settings).performClick()
        assertTrue(activity.at(R.id.settingsFragment))
        activity.findViewById<View>(R.id.firstWeekDay).performClick()
        assertTrue(activity.at(R.id.firstWeekDayBottomDialog))
        // Rows exist only once the sheet's list is bound, so the lookup is polled.
        AppStart.waitFor { activity.weekDayRow(sunday) }!!.performClick()
        assertTrue(activity.at(R.id.settingsFragment))
        // Picking the Sunday row must be stored as 7 in the pending user changes, before any
        // restart.
        assertTrue(eventually { runBlocking { AppGraph.instance.userDiffs.getAll() }.any { it.uiFirstWeekDay == 7 } })

        // The next start syncs it to the server and shows it again.
        val again = AppStart.start() as MainActivity
        // The second start reuses the same signed-in state, so only the sync can have carried the
        // value to the server.
        assertTrue(again.at(R.id.dashboardFragment, 15000))
        assertTrue(eventually { serverProfile().userInfo.single().uiFirstWeekDay == 7 })
        again.navController.navigate(R.id.profileFragment)
        assertTrue(again.at(R.id.profileFragment))
        again.findViewById<View>(R.id.settings).performClick()
        assertTrue(again.at(R.id.settingsFragment))
        again.findViewById<View>(R.id.firstWeekDay).performClick()
        assertTrue(again.at(R.id.firstWeekDayBottomDialog))
        val row = AppStart.waitFor { again.weekDayRow(sunday) }!!
        // After the restart, the Sunday row's radio button shows the kept choice.
        assertTrue(row.findViewById<RadioButton>(R.id.statusRadioBtn).isChecked)
    }

    @Test
    fun aMailSubscriptionSwitchedOffInSettingsIsOffAtTheServer() {
        val activity = signedIn("mail@example.com")
        activity.navController.navigate(R.id.profileFragment)
        assertTrue(activity.at(R.id.profileFragment))
        activity.findViewById<View>(R.id.settings).performClick()
        assertTrue(activity.at(R.id.settingsFragment))
        // The switch is found by its label, and the cast keeps the wait going until the labelled
        // view is a CompoundButton.
        val digest = AppStart.waitFor { AppStart.viewWithText("Daily digest", activity.window.decorView) as? CompoundButton }!!
        assertTrue(digest.isChecked)
        digest.performClick()
        // The server lists the digest under id DailyDigest, and its enabled value must come to 0.
        assertTrue(eventually { serverProfile().mailSettings.single { it.id == "DailyDigest" }.enabled == 0 })
        // The switch is looked up again on each poll, so a rebuilt row is checked too.
        assertTrue(eventually { AppStart.viewWithText("Daily digest", activity.window.decorView).let { it is CompoundButton && !it.isChecked } })
    }

    @Test
    fun deletingTheAccountSignsOutAndTheServerNoLongerKnowsIt() {
        val email = "delete@example.com"
        val activity = signedIn(email)
        activity.navController.navigate(R.id.profileFragment)
        assertTrue(activity.at(R.id.profileFragment))
        activity.findViewById<View>(R.id.profileDeletion).performClick()
        // Deletion runs asynchronously, so sign-out is observed by polling the settings'
        // isAuthorized flag.
        assertTrue(eventually { !AppStart.settings.isAuthorized })
        // The seeded password no longer signs in at the server.
        runBlocking(Dispatchers.IO) { assertFalse(AppGraph.instance.api.signIn(LoginRequest(email, "secret1")).isSuccessful) }
        assertTrue(activity.at(R.id.startFragment))
        // Local project data must also go: queryItems has to come to 0.
        assertTrue(eventually { runBlocking(Dispatchers.IO) { AppGraph.instance.projectsDatabase.queryItems() } == 0 })
    }

    /** The number the sidebar's notifications tab shows, or null when it shows no badge. */
    private fun MainActivity.unreadBadge(): String? =
        ((findViewById<ImageView>(R.id.notifications).drawable as? LayerDrawable)
            ?.findDrawableByLayerId(R.id.indicator) as? CounterBadgeDrawable)?.text

    @Test
    fun aNotificationFromTheServerIsMarkedReadAndTheSidebarBadgeDrops() {
        // The server notifies a user added to a project: the owner adds the reader by e-mail.
        val reader = "reader@example.com"
        // Both accounts are seeded, and the second call leaves the owner signed in, so the project
        // lookup and the invite below act as the owner.
        AppStart.signedInAccount(reader, "Reading", "Read a book")
        AppStart.signedInAccount("owner@example.com", "Shared", "Water the plants")
        val graph = AppGraph.instance
        runBlocking(Dispatchers.IO) {
            val shared = graph.datasetApi.getAppProjects().projectsData.single().projectId!!
            // The invite goes through Api2 on the auth Retrofit. Adding the reader to the owner's
            // project is what makes the server notify the reader.
            assertTrue(graph.authRetrofit.create(Api2::class.java).inviteUser(InviteRequest(reader, shared)).isSuccessful)
            val signedIn = graph.api.signIn(LoginRequest(reader, "secret1")).body()!!
            // Storing the reader's tokens makes the app start as the reader, who holds the one
            // notification.
            AppStart.settings.saveTokens(signedIn.token!!, signedIn.refreshToken!!)
        }
        val activity = AppStart.start() as MainActivity
        assertTrue(activity.at(R.id.dashboardFragment, 15000))
        assertTrue(eventually { activity.unreadBadge() == "1" })

        activity.findViewById<View>(R.id.notifications).performClick()
        assertTrue(activity.at(R.id.notificationsFragment))
        val list = activity.findViewById<RecyclerView>(R.id.notificationList)
        val row = AppStart.waitFor { list.getChildAt(0) }!!
        assertTrue(AppStart.visibleTexts(activity).any { "Shared" in it })
        row.performClick()
        // A null badge means the indicator layer is missing or shows no count.
        assertTrue(eventually { activity.unreadBadge() == null })
        // The screen syncs as it opens: opened again, it sends the read mark to the server.
        activity.findViewById<View>(R.id.notifications).performClick()
        // single() also requires the server to hold exactly one notification for the reader.
        assertTrue(eventually { serverProfile().notifications.single().isRead })
    }

    @Test
    fun aNotificationWithoutATimeSortsAfterTheTimedOnesWhateverTheOrderItCameIn() {
        val untimed = NotificationDto("a", null, null, null, "Untimed", null, false)
        val timed = NotificationDto("b", 10L, null, null, "Timed", null, false)
        // Both input orders must give the timed notification first, so the result cannot come from
        // the input order.
        for (loaded in listOf(listOf(untimed, timed), listOf(timed, untimed)))
            assertEquals(listOf(timed, untimed), loaded.sortedWith(NotificationsViewModel.NotificationOrder))
    }

    @Test
    fun searchFindsATaskByAWordOfItsName() {
        val activity = signedIn("search@example.com", "Garden", "Plant red roses")
        activity.findViewById<View>(R.id.search).performClick()
        assertTrue(activity.at(R.id.searchFragment))
        // Typing "roses" must find the task whose name holds that word in the middle.
        typeAndPause(activity.findViewById(R.id.searchQuery), "roses")
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Plant red roses" in it } } != null)
        // A word in no task name brings up the empty-result text.
        typeAndPause(activity.findViewById(R.id.searchQuery), "tulips")
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Nothing found" in it } } != null)
    }
}
