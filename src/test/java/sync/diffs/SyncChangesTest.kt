/*
 * Robolectric tests of the sync engine's change log. Local edits become diff rows in an in-memory
 * SauDiffsDatabase, and SyncChangesUseCaseImpl reads them into the upload. The upload goes through
 * MobileSaveApi to a StubServer, the answer is written into an in-memory SauDatabase, and the
 * uploaded rows are cleared. The fields build the HTTP stack the app uses: a PreferencesStorage
 * holding base_url and the tokens, a plain client for signing up, and an authenticated client
 * using AuthInterceptor and TokenAuthenticator. syncer wires a fresh use case over any diffs
 * database, so a second log can act as another device of the same user.
 */
package sync.diffs

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.DatasetApi
import api.MobileSaveApi
import app.db.flow.NotificationsRepository
import app.db.flow.ProfileDatabaseImpl
import app.db.flow.ProjectsDatabaseImpl
import app.db.flow.TasksDatabaseImpl
import app.db.flow.UsersDatabaseImpl
import app.di4.AuthApiClientFactory
import app.di4.AuthenticatedHttpClientFactory
import app.di4.ClientBuilderFactory
import app.di4.DefaultHttpClientFactory
import app.di4.Invocation
import app.di4.UserApiClientFactory
import app.network2.AuthInterceptor
import app.network2.TokenAuthenticator
import app.preferences.Preferences
import app.session.PreferencesStorage
import auth.request.ConfirmEmailRequest
import auth.request.LoginRequest
import auth.request.RegisterRequest
import com.google.gson.Gson
import data.model.ProjectTaskChecklistDTO
import data.model.ProjectTaskDTO
import diffs.sync.ChecklistDiffsDatabaseImpl
import diffs.sync.FileDiffsDatabaseImpl
import diffs.sync.NotificationDiffsDatabaseImpl
import diffs.sync.ProjectDiffsDatabaseImpl
import diffs.sync.ProjectStatusDiffsDatabaseImpl
import diffs.sync.SyncOrdersDatabaseImpl
import diffs.sync.TaskDiffsRepository
import diffs.sync.UserDiffsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.Api
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cylara.core.db.impl.SauDatabase
import ru.cylara.core.db.impl.SauDiffsDatabase
import stubserver.StubServer
import sync.commands.DiffType
import sync.commands.ProjectColumnCommand
import sync.commands.TaskCommand

/** The change log as the sync engine reads it, builds the upload from it and clears it. */
@RunWith(RobolectricTestRunner::class)
class SyncChangesTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own databases and server,
     * and close releases them afterwards.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, SauDatabase::class.java).allowMainThreadQueries().build()
    private val diffs = Room.inMemoryDatabaseBuilder(context, SauDiffsDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Port 0 lets the server take any free port, which baseUrl then reports.
     */
    private val server = StubServer.start(0)
    /**
     * commit writes base_url synchronously, so it is set before any client reads prefs.baseUrl.
     */
    private val prefs = PreferencesStorage(context.getSharedPreferences("sync-test", Context.MODE_PRIVATE)
        .apply { edit().putString("base_url", server.baseUrl()).commit() })
    /**
     * With UNLIMITED capacity the sync engine's sends never suspend, and the test drains the
     * events later with tryReceive.
     */
    private val events = Channel<Preferences>(Channel.UNLIMITED)
    private val authInterceptor = AuthInterceptor(prefs)
    private val builder = ClientBuilderFactory()
    private val invocation = Invocation({ prefs.baseUrl }, { Gson() })
    private val userApi = UserApiClientFactory(DefaultHttpClientFactory(builder), invocation).get().create(Api::class.java)
    /**
     * TokenAuthenticator is given the server's URL, so it renews tokens against the same server.
     */
    private val authRetrofit = AuthApiClientFactory(
        AuthenticatedHttpClientFactory(builder, { TokenAuthenticator(prefs, authInterceptor, server.baseUrl()) }, { authInterceptor }),
        invocation,
    ).get()
    private val saveApi = authRetrofit.create(MobileSaveApi::class.java)
    private val datasets = authRetrofit.create(DatasetApi::class.java)
    private val projects = ProjectDiffsDatabaseImpl(diffs)
    private val checklists = ChecklistDiffsDatabaseImpl(diffs)

    /**
     * The diffs parameter defaults to this test's log; passing another database uploads from that
     * log instead.
     */
    private fun syncer(api: MobileSaveApi, diffs: SauDiffsDatabase = this.diffs): SyncChangesUseCaseImpl {
        val folders = ProjectsDatabaseImpl(db)
        val tasks = TasksDatabaseImpl(db)
        // ApplyChangesUseCase writes the server's answer into db, which the tests then read back.
        val apply = ApplyChangesUseCase(ProfileDatabaseImpl(db), folders, tasks, UsersDatabaseImpl(db), NotificationsRepository(db), server.baseUrl())
        return SyncChangesUseCaseImpl(events, prefs, folders, tasks, ChecklistDiffsDatabaseImpl(diffs), FileDiffsDatabaseImpl(diffs),
            NotificationDiffsDatabaseImpl(diffs), ProjectDiffsDatabaseImpl(diffs), ProjectStatusDiffsDatabaseImpl(diffs), SyncOrdersDatabaseImpl(diffs),
            TaskDiffsRepository(diffs), UserDiffsRepository(diffs), api, apply)
    }

    @After
    fun close() {
        server.stop()
        db.close()
        diffs.close()
    }

    @Test
    fun aLocalEditWrittenToTheChangeLogIsReadBackByTheCodeThatBuildsTheUpload() = runBlocking {
        val before = ProjectTaskChecklistDTO("t1", "p1", "c1", "Buy paint", false)
        // Only the name differs between the two items, so a single update is logged.
        LocalChangesAdapter(checklists).mergeItems(before, before.copy(name = "Buy blue paint"))

        // buildSyncData only reads the log and makes no network call.
        val form = syncer(saveApi).buildSyncData().formData
        val updated = form.editChecklistOnSAU.updated.single()
        // The item's id went in as "c1" and comes out as "C1".
        assertEquals("C1", updated.id)
        assertEquals("Buy blue paint", updated.data.name)
        // isDone is null because it did not change, so an update carries only the changed fields.
        assertNull(updated.data.isDone)
        assertTrue(form.editChecklistOnSAU.inserted.isEmpty())
    }

    @Test
    fun aColumnDeletedWhileItsAddIsPendingLogsTheDelete() = runBlocking {
        val columns = ProjectStatusDiffsDatabaseImpl(diffs)
        // Both commands share column C1, so the delete arrives while the add is still pending.
        columns.insert(ProjectColumnCommand("U1", 1L, DiffType.INSERT, "C1", "P1", "Doing", 1))
        columns.insert(ProjectColumnCommand("U2", 2L, DiffType.DELETE, "C1", "P1", null, null))
        assertTrue(DiffType.DELETE in columns.getAll().map { it.action })
    }

    @Test
    fun aNewTaskLogsItsDoneDaysInSecondsAsAnEditDoes() = runBlocking {
        val taskDiffs = TaskDiffsRepository(diffs)
        val saver = TaskDiffSaver(TasksDatabaseImpl(db), taskDiffs, FileDiffsDatabaseImpl(diffs), checklists)
        // 86,400,000 ms is one day, which is expected in the log as 86400 seconds.
        val task = ProjectTaskDTO("t1", "p1", "Water", null, "", "c1", null, 1, null, null, null, repeatTypeId = 1, factArrayDate = listOf(86_400_000L))
        saver.observeComments(task)
        saver.postComment(task.copy(factArrayDate = emptyList()), task)
        // Both the new-task row and the edit row hold the value in seconds.
        assertEquals(listOf("86400", "86400"), taskDiffs.getAll().map { it.factArrayDate })
    }

    @Test
    fun theUploadAgainstTheStandInAppliesTheAnswerAndClearsTheUploadedRows() = runBlocking {
        val email = "sync@example.com"
        userApi.register(RegisterRequest(email, "secret1", "secret1", "", "en", "UTC", 0))
        // lastCode returns the confirmation code the server recorded for this address.
        userApi.confirmEmail(ConfirmEmailRequest(email, server.lastCode(email)))
        val signedIn = userApi.signIn(LoginRequest(email, "secret1")).body()!!
        // The tokens saved here are the ones the authenticated client sends.
        prefs.saveTokens(signedIn.token!!, signedIn.refreshToken!!)
        // Another device of the same user uploads a project first.
        val otherDevice = Room.inMemoryDatabaseBuilder(context, SauDiffsDatabase::class.java).allowMainThreadQueries().build()
        ProjectDiffsDatabaseImpl(otherDevice).insert(TaskCommand("u0", System.currentTimeMillis() - 1000, DiffType.INSERT, "p0",
            "Work", "", signedInUserId(), "list", true, syncTeam = true, syncColumns = true, color = "#00FF00"))
        // toList collects the whole flow, so the sync runs to its end before the next step.
        syncer(saveApi, otherDevice).getSyncFlow().toList()
        otherDevice.close()

        // The other device's sync has set lastSyncTime. Resetting it makes the assertion at the
        // end show that this sync set it again.
        prefs.lastSyncTime = 0L
        projects.insert(TaskCommand("u1", System.currentTimeMillis() - 1000, DiffType.INSERT, "p1", "Home", "", signedInUserId(), "list", true,
            syncTeam = true, syncColumns = true, color = "#FF0000"))
        // This drains up to two events left by the first sync, so the checks below see only this
        // sync's events.
        events.tryReceive(); events.tryReceive()

        // A single pair is expected, because one sync run emits once.
        val flags = syncer(saveApi).getSyncFlow().toList()

        assertEquals(listOf(true to false), flags)
        // P0 came from the other device's upload through the server's answer, stored under an
        // upper-case id.
        assertEquals("Work", ProjectsDatabaseImpl(db).createFolder("P0")?.name)
        // The project row just uploaded is gone from this device's log.
        assertTrue(projects.getAll().isEmpty())
        assertEquals(Preferences.Started, events.tryReceive().getOrNull())
        assertTrue(events.tryReceive().getOrNull() is Preferences.Completed)
        assertTrue(prefs.lastSyncTime > 0L)
    }

    /**
     * The user id is read from the profile through the authenticated client.
     */
    private fun signedInUserId() = runBlocking { datasets.getAppProfile().userInfo.first().userId }
}
