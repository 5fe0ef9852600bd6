/*
 * Runs the app's Retrofit clients, built by the same factories the app uses, against a StubServer
 * started for each test instance: sign-up, e-mail confirmation and sign-in go through the plain
 * client, then a sync save, a dataset read and token refresh through the authenticated one. The
 * server's address reaches the clients through the base_url preference that PreferencesStorage
 * reads.
 */
package app.network2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.DatasetApi
import api.MobileSaveApi
import app.di4.AuthApiClientFactory
import app.di4.AuthenticatedHttpClientFactory
import app.di4.ClientBuilderFactory
import app.di4.DefaultHttpClientFactory
import app.di4.Invocation
import app.di4.UserApiClientFactory
import app.session.PreferencesStorage
import app.sync.model.ChecklistChanges
import app.sync.model.Envelope
import app.sync.model.FileChanges
import app.sync.model.ProjectChanges
import app.sync.model.ProjectRef
import app.sync.model.ProjectShort
import app.sync.model.ProjectStatusChanges
import app.sync.model.SyncPayload
import app.sync.model.TaskChanges
import app.sync.model.UserChanges
import auth.request.ConfirmEmailRequest
import auth.request.LoginRequest
import auth.request.RegisterRequest
import com.google.gson.Gson
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import network.Api
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubserver.StubServer

/** The app's own API clients, built by the network component's factories, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StandInApiTest {

    private val server = StubServer.start(0)
    /**
     * commit writes base_url synchronously, before PreferencesStorage and the clients are built by
     * the fields below.
     */
    private val sharedPrefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("network-test", Context.MODE_PRIVATE)
        .apply { edit().putString("base_url", server.baseUrl()).commit() }
    private val prefs = PreferencesStorage(sharedPrefs)

    // Wired as ApiComponent wires them: plain client for the user Retrofit, token and refresh for the auth one.
    private val authInterceptor = AuthInterceptor(prefs)
    private val builder = ClientBuilderFactory()
    /**
     * Invocation gets the base URL and Gson as lambdas; the URL is the preference written above.
     */
    private val invocation = Invocation({ prefs.baseUrl }, { Gson() })
    private val userRetrofit = UserApiClientFactory(DefaultHttpClientFactory(builder), invocation).get()
    /**
     * TokenAuthenticator and the client share one authInterceptor and one prefs; the assertions
     * below read refreshed and cleared tokens back from that same prefs.
     */
    private val authRetrofit = AuthApiClientFactory(
        AuthenticatedHttpClientFactory(builder, { TokenAuthenticator(prefs, authInterceptor, "https://api.client.example") }, { authInterceptor }),
        invocation,
    ).get()

    @After
    fun stop() = server.stop()

    @Test
    fun signUpSaveAndReadBackThenRefreshOn401() = runBlocking {
        val api = userRetrofit.create(Api::class.java)
        val email = "user@example.com"
        assertTrue(api.register(RegisterRequest(email, "secret1", "secret1", "", "en", "UTC", 0)).isSuccessful)
        // server.lastCode gives the latest code the server holds for this e-mail, so no mail has
        // to be read.
        val confirmed = api.confirmEmail(ConfirmEmailRequest(email, server.lastCode(email))).body()!!
        assertTrue(confirmed.isResult)
        val signedIn = api.signIn(LoginRequest(email, "secret1")).body()!!
        // The sign-in tokens go into prefs, the store every authRetrofit call below works from.
        prefs.saveTokens(signedIn.token!!, signedIn.refreshToken!!)

        val now = Instant.now().toString()
        // Ids are upper-case UUID strings; the task links to the project and the column by these
        // ids, and the read below matches on taskId and projectId.
        val projectId = UUID.randomUUID().toString().uppercase()
        val columnId = UUID.randomUUID().toString().uppercase()
        val taskId = UUID.randomUUID().toString().uppercase()
        val payload = SyncPayload(
            SyncPayload.SyncTimes(now, now),
            SyncPayload.PayloadFormData(
                UserChanges(),
                ProjectChanges(emptyList(), listOf(Envelope(ProjectChanges.ProjectItem("Home", "#FF0000", "", null, emptyList(), false, "list"), projectId, now)), emptyList()),
                ProjectStatusChanges(emptyList(), listOf(Envelope(ProjectShort("To do", projectId, 0), columnId, now)), emptyList()),
                TaskChanges(emptyList(), listOf(Envelope(TaskChanges.TaskItem("Buy milk", projectId, columnId, now, "", null, null, "", "", "", null, "", ""), taskId, now)), emptyList()),
                FileChanges(emptyList(), emptyList()),
                ChecklistChanges(emptyList(), emptyList(), emptyList()),
            ),
            SyncPayload.ProjectsOrder(now, listOf(projectId)),
            emptyList(),
            SyncPayload.NotificationReadData(now, emptyList()),
            SyncPayload.NotificationDeleteData(now, emptyList()),
            SyncPayload.DatasetRequest(SyncPayload.DatasetRequest.DatasetParams(now)),
        )
        // One call saves the project, its column, the task and the project order together in a
        // single SyncPayload.
        authRetrofit.create(MobileSaveApi::class.java).saveMobileDevice("Robolectric", payload)

        val datasets = authRetrofit.create(DatasetApi::class.java)
        val tasks = datasets.getAppTasks(ProjectRef("")).projectTasks
        // The read is filtered to this test's ids, so only the task sent above is compared.
        assertEquals(listOf("Buy milk"), tasks.filter { it.taskId == taskId && it.projectId == projectId }.map { it.name })

        // An expired token: one refresh, then the same call again succeeds with the new token.
        val oldToken = prefs.authToken
        server.expireTokens()
        // The store holds just the one task saved above, hence a size of 1.
        assertEquals(1, datasets.getAppTasks(ProjectRef("")).projectTasks.size)
        assertNotEquals(oldToken, prefs.authToken)

        // A refresh the server refuses clears the tokens and the call fails.
        prefs.saveTokens("stale", "stale")
        // runCatching keeps the failure as a value so its HttpException code can be checked.
        val failed = runCatching { datasets.getAppTasks(ProjectRef("")) }.exceptionOrNull()
        assertEquals(401, (failed as HttpException).code())
        assertFalse(prefs.isAuthorized)
    }
}
