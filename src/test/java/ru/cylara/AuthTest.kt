/*
 * Drives the sign-up, confirmation, sign-in, password reset and initial sync screens of
 * MainActivity by their view ids, against the StubServer that AppStart holds. Each test gets a
 * freshly started activity from the field initializers and ends it in endTheApp; the helpers type
 * text, click, call AppStart.settle and wait on the nav controller's current destination. E-mail
 * links reach the running activity as new intents, with the codes taken from the server.
 */
package ru.cylara

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.net.toUri
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.cylara.ui.MainActivity
import start.AppStart

/** auth_navigation through MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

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

    /**
     * Field initializers run in order for every test instance: the server's block call with 0 and
     * two empty strings is made before AppStart.start returns the activity.
     */
    private val server = AppStart.server.also { it.block(0, "", "") }
    private val activity = AppStart.start() as MainActivity

    /**
     * True only when waitFor's result equals the destination, which the lambda returns once the
     * nav controller stands on it within timeoutMs.
     */
    private fun at(destination: Int, timeoutMs: Long = 10000) =
        AppStart.waitFor(timeoutMs) { activity.navController.currentDestination?.id?.takeIf { it == destination } } == destination

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        activity.findViewById<Button>(id).performClick()
        // Every click is followed by a settle of 300, so the navigation or request it starts can
        // run before the next step.
        AppStart.settle(300)
    }

    /** Back on the welcome screen, its own buttons shown (the sign-in screen's button has the same id). */
    private fun backToStart() {
        // inclusive false keeps startFragment on the stack and pops everything above it.
        activity.navController.popBackStack(R.id.startFragment, false)
        AppStart.waitFor { activity.findViewById<android.view.View>(R.id.featuresCarousel)?.takeIf { it.isShown } }
        AppStart.settle(300)
    }

    private fun signIn(email: String, password: String) {
        // Waiting for the carousel makes the first click hit the welcome screen's signInButton;
        // the last click, after the fields are filled, hits the sign-in screen's button with the
        // same id.
        AppStart.waitFor { activity.findViewById<android.view.View>(R.id.featuresCarousel)?.takeIf { it.isShown } }
        click(R.id.signInButton)
        assertTrue(at(R.id.signInFragment))
        type(R.id.emailEditText, email)
        type(R.id.passwordEditText, password)
        // The settle after typing comes before the click, giving the field checks time to enable
        // the button.
        AppStart.settle(600)
        click(R.id.signInButton)
    }

    private fun signUp(email: String) {
        click(R.id.signUpButton)
        assertTrue(at(R.id.signUpFragment))
        type(R.id.emailEditText, email)
        type(R.id.passwordEditText, "secret1")
        activity.findViewById<CheckBox>(R.id.agreementCheck).isChecked = true
        AppStart.settle(600)
        click(R.id.signUpButton)
    }

    /** A link from an e-mail reaches the running MainActivity, as Android hands it on. */
    private fun open(link: String) {
        // callActivityOnNewIntent hands the intent to the already running MainActivity's
        // onNewIntent instead of starting a new activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, link.toUri()))
        AppStart.settle()
    }

    @Test
    fun signUpConfirmWithTheServersCodeSignInAndTheInitialSyncReachesTheDashboard() {
        val email = "new@example.com"
        signUp(email)
        assertTrue(at(R.id.checkEmailFragment))
        // The link carries the e-mail and the code the server last issued for it.
        open("sau-app://auth/confirmEmail?email=$email&confirmGUID=${server.lastCode(email)}")
        // The link opens the confirmation screen afresh; its close button leads to the start.
        activity.findViewById<android.view.View>(R.id.closeButton).performClick()
        signIn(email, "secret1")
        // The longer 30000 timeout leaves room for the initial sync that runs between sign-in and
        // the dashboard.
        assertTrue(at(R.id.dashboardFragment, 30000))
        assertTrue(AppStart.settings.isAuthorized)
    }

    @Test
    fun aConfirmationRefusedWithAnotherCodeShowsTheServersErrorInsteadOfLoadingOn() {
        signUp("confirm@example.com")
        assertTrue(at(R.id.checkEmailFragment))
        // The latest dialog before the link is remembered, so the wait below accepts only a
        // different dialog that is showing.
        val before = ShadowDialog.getLatestDialog()
        // No account has this e-mail: the server refuses with 4002, neither 2005 nor 2003.
        open("sau-app://auth/confirmEmail?email=nobody@example.com&confirmGUID=code")
        val error = AppStart.waitFor {
            ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }?.findViewById<TextView>(R.id.errorDescription)
        }
        assertEquals("User not found", error?.text?.toString())
    }

    @Test
    fun aWrongPasswordShowsItsErrorAndAnUnknownEmailOffersSignUp() {
        // signedInAccount sets up an account with one project and one task; clearAuthState then
        // drops the app's tokens, so the account exists while the app holds no session.
        AppStart.signedInAccount("known@example.com", "Home", "Buy milk")
        AppStart.settings.clearAuthState()
        signIn("known@example.com", "wrong-password")
        // Checked right after the click's settle: with the refused password the app stays on
        // sign-in.
        assertEquals(R.id.signInFragment, activity.navController.currentDestination?.id)

        backToStart()
        signIn("nobody@example.com", "secret1")
        assertTrue(at(R.id.signUpSuggestDialog))
    }

    @Test
    fun aSecondSignUpOnTheSameScreenRunsAfterTheFirstEnded() {
        AppStart.signedInAccount("taken@example.com", "Home", "Buy milk")
        AppStart.settings.clearAuthState()
        signUp("taken@example.com")
        // With an e-mail that already has an account, sign-up ends in the dialog that offers
        // sign-in.
        assertTrue(at(R.id.signInSuggestDialog))
        // Popping the dialog returns to sign-up; only the e-mail is retyped, so the password and
        // the ticked box from the first attempt must still be set.
        activity.navController.popBackStack()
        assertTrue(at(R.id.signUpFragment))
        type(R.id.emailEditText, "fresh@example.com")
        AppStart.settle(600)
        click(R.id.signUpButton)
        assertTrue(at(R.id.checkEmailFragment))
    }

    /** The view of the dialog on top. */
    private fun dialog() = AppStart.waitFor { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()?.view }!!

    @Test
    fun theSignInAndSignUpScreensKeepTheirButtonsWhenShownAgain() {
        AppStart.signedInAccount("again@example.com", "Home", "Buy milk")
        AppStart.settings.clearAuthState()
        // Sign-up with a known e-mail offers sign-in; sign-in with an unknown one offers sign-up.
        signUp("again@example.com")
        assertTrue(at(R.id.signInSuggestDialog))
        // Found through the top dialog's view, as the dialog's buttons are not in the activity's
        // view tree.
        dialog().findViewById<Button>(R.id.signInButton).performClick()
        assertTrue(at(R.id.signInFragment))
        type(R.id.emailEditText, "nobody-again@example.com")
        type(R.id.passwordEditText, "secret1")
        AppStart.settle(600)
        click(R.id.signInButton)
        assertTrue(at(R.id.signUpSuggestDialog))
        dialog().findViewById<Button>(R.id.registerButton).performClick()
        assertTrue(at(R.id.signUpFragment))
        // Back on sign-in, "Forgot password?" opens its dialog.
        activity.navController.popBackStack(R.id.signInFragment, false)
        AppStart.settle(500)
        assertEquals(R.id.signInFragment, activity.navController.currentDestination?.id)
        activity.findViewById<android.view.View>(R.id.restorePassword).performClick()
        assertTrue(at(R.id.restorePasswordDialog))
        // Back on sign-up, the button is on for the fields it shows again.
        activity.navController.popBackStack(R.id.signUpFragment, false)
        // Passes only if an enabled signUpButton is found within 3000.
        assertTrue(AppStart.waitFor(3000) { activity.findViewById<Button>(R.id.signUpButton)?.takeIf { it.isEnabled } } != null)
    }

    @Test
    fun anEmptyEmailFieldKeepsTheButtonOff() {
        click(R.id.signInButton)
        assertTrue(at(R.id.signInFragment))
        type(R.id.emailEditText, "")
        type(R.id.passwordEditText, "secret1")
        AppStart.settle(600)
        assertFalse(activity.findViewById<Button>(R.id.signInButton).isEnabled)
    }

    @Test
    fun aResetWithTheServersCodeThenASignInWithTheNewPassword() {
        val email = "reset@example.com"
        AppStart.signedInAccount(email, "Home", "Buy milk")
        AppStart.settings.clearAuthState()
        click(R.id.signInButton)
        assertTrue(at(R.id.signInFragment))
        activity.findViewById<android.view.View>(R.id.restorePassword).performClick()
        assertTrue(at(R.id.restorePasswordDialog))
        // The reset dialog's e-mail field is reached through the dialog's own view, since the
        // sign-in screen underneath also has an emailEditText.
        val dialog = AppStart.waitFor { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()?.view }!!
        dialog.findViewById<EditText>(R.id.emailEditText).setText(email)
        AppStart.settle(600)
        dialog.findViewById<Button>(R.id.sendButton).performClick()
        AppStart.settle()
        // The reset link carries the code the server holds for this e-mail after sendButton asked
        // for a reset.
        open("sau-app://auth/resetPassword?email=$email&resetGUID=${server.lastCode(email)}")
        assertTrue(at(R.id.resetPasswordFragment))
        // Empty fields keep the button off; two different passwords show the mismatch.
        AppStart.settle(600)
        assertFalse(activity.findViewById<Button>(R.id.saveButton).isEnabled)
        type(R.id.passwordEditText, "secret2")
        type(R.id.confirmPassEditText, "secret3")
        AppStart.settle(600)
        assertTrue(activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.confirmPassInputLayout).error != null)
        type(R.id.confirmPassEditText, "secret2")
        AppStart.settle(600)
        click(R.id.saveButton)
        // The new password signs the user in and the initial sync follows.
        assertTrue(at(R.id.dashboardFragment, 30000))
        // After logout the app is back on the start screen, and signing in with secret2 shows the
        // new password was stored.
        activity.logout()
        assertTrue(at(R.id.startFragment))
        signIn(email, "secret2")
        assertTrue(at(R.id.dashboardFragment, 30000))
    }

    @Test
    fun theInitialSyncAfterSignInFillsTheDatabasesWithTheUsersProjectsAndTasks() {
        AppStart.signedInAccount("sync@example.com", "Garden", "Plant roses")
        AppStart.settings.clearAuthState()
        signIn("sync@example.com", "secret1")
        assertTrue(at(R.id.dashboardFragment, 30000))
        val graph = app.di2.AppGraph.instance
        // The projects database is read through the app graph, the same one the initial sync wrote
        // into.
        val projects = runBlocking { graph.projectsDatabase.loadAllItems() }
        assertEquals(listOf("Garden"), projects.map { it.name })
        // The facade's read of a project's tasks (its SQL selects by project id).
        val tasks = runBlocking { graph.tasksDatabase.insertNamedItem(projects.single().projectId) }
        assertEquals(listOf("Plant roses"), tasks.map { it.name })
    }
}
