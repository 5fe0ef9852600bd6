package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import api.DatasetApi
import api.MobileSaveApi
import app.preferences.AppPreferences
import app.sync.model.ChecklistChanges
import app.sync.model.Envelope
import app.sync.model.FileChanges
import app.sync.model.ProjectChanges
import app.sync.model.ProjectShort
import app.sync.model.ProjectStatusChanges
import app.sync.model.SyncPayload
import app.sync.model.TaskChanges
import app.sync.model.UserChanges
import app.tasks.ui.component
import auth.request.ConfirmEmailRequest
import auth.request.LoginRequest
import auth.request.RegisterRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.Api
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.cylara.SauApp
import ru.cylara.ui.SplashActivity
import stubserver.StubServer
import java.io.File
import java.time.Instant
import java.util.UUID

/**
 * Runs the app the way Android starts it, under Robolectric: SauApp (the manifest's application,
 * made by Robolectric before each test), SplashActivity, then each activity it starts, against the
 * stand-in server. The server is started once per JVM and named by the setting base_url.
 */
object AppStart {

    val server: StubServer by lazy {
        StubServer.start(Integer.getInteger("stub.port", 0)).also { System.setProperty("base_url", it.baseUrl()) }
    }

    val settings: AppPreferences get() = component.appPreferences

    /** The activities the running test started: [end] ends them with the test. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * Starts SplashActivity (with [intent], as a link or a push starts it) and follows the
     * activities it starts; returns the last one, settled.
     */
    fun start(intent: Intent? = null): Activity {
        // Android runs the manifest's startup provider (process lifecycle, WorkManager) at start;
        // Robolectric leaves it to the test.
        val process = ProcessLifecycleOwner.get().lifecycle.currentState
        if (process == Lifecycle.State.INITIALIZED) {
            // Android names the main process after the package; Robolectric leaves the name out,
            // and WorkManager would take this for a secondary process and run no work in it.
            RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
            Robolectric.setupContentProvider(InitializationProvider::class.java, "ru.cylara.androidx-startup")
        } else if (process.isAtLeast(Lifecycle.State.STARTED)) {
            // The process lifecycle outlives a test; a new process comes to the foreground with the
            // splash screen, which the app's listener sees with today's settings.
            (RuntimeEnvironment.getApplication() as SauApp).lifecycleListener.onMoveToForeground()
        }
        var activity: Activity = launch(SplashActivity::class.java, intent)
        while (true) {
            val current = activity
            // The splash screen syncs and asks the server first; the screens after it start at once.
            val next = waitFor(if (current is SplashActivity) 30000 else 1000) { shadowOf(current).peekNextStartedActivity() } ?: break
            shadowOf(current).nextStartedActivity
            // Only the app's own screens are followed; another app's (a browser, a chooser) is not.
            if (next.component?.packageName != current.packageName) break
            activity = launch(next)
        }
        settle()
        return activity
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Builds [type] with [intent] and brings it to resumed; [end] closes it. */
    private fun launch(type: Class<out Activity>, intent: Intent?): Activity =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /**
     * Ends what the test started, as the end of its process would: each activity is closed (its
     * fragments' views destroyed, their listeners unregistered, its window removed), so that no
     * frame of it is drawn once the next test's application is being made; then the app's work
     * (the scope of this test's application, which [component] still names).
     * Each test class calls it after each test.
     */
    fun end() {
        if (started.isEmpty()) return
        started.asReversed().forEach { it.close() }
        started.clear()
        component.coroutineScope.cancel()
    }

    /** Runs the main looper until [value] is non-null or the time is up (work on IO threads included). */
    fun <T> waitFor(timeoutMs: Long = 10000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Lets posted and background work finish for a while. */
    fun settle(ms: Long = 1500) {
        waitFor(ms) { null }
    }

    /** The texts the user sees, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** The shown view under [root] whose text is [text]. */
    fun viewWithText(text: String, root: View): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(text, root.getChildAt(i))?.let { return it }
        return null
    }

    /** Clicks the nearest clickable view holding [text] (within [root]), as a tap on it does. */
    fun clickText(activity: Activity, text: String, root: () -> View? = { activity.window.decorView }) {
        var view: View = waitFor { root()?.let { viewWithText(text, it) } } ?: error("no \"$text\" in ${visibleTexts(activity)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle(500)
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** [email]'s own session on the server, as another device of the user reaches it through the app's API classes. */
    fun client(email: String): Retrofit = runBlocking {
        authorized(plain.create(Api::class.java).signIn(LoginRequest(email, "secret1")).body()!!.token!!)
    }

    private val plain get() = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()

    private fun authorized(token: String): Retrofit = plain.newBuilder().client(
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    ).build()

    /**
     * An account on the server, signed up, confirmed and signed in, with a project holding one
     * column and one task; its tokens go into the app's settings, so the app starts signed in.
     * [item] makes the task from its project's and column's ids and the time sent; [ordered] also
     * puts it in its project's task order, as a task the app made stands. [more] makes further
     * tasks of the project (from the user's id too), which stand in the order when [ordered];
     * [second] names a second project, with a column and no tasks.
     */
    fun signedInAccount(
        email: String,
        project: String,
        task: String,
        item: (projectId: String, columnId: String, now: String) -> TaskChanges.TaskItem =
            { projectId, columnId, now -> TaskChanges.TaskItem(task, projectId, columnId, now, "", null, null, "", "", "", null, "", "") },
        ordered: Boolean = false,
        second: String? = null,
        more: (userId: Int, projectId: String, columnId: String) -> List<TaskChanges.TaskItem> = { _, _, _ -> emptyList() },
    ) = runBlocking {
        val api = plain.create(Api::class.java)
        api.register(RegisterRequest(email, "secret1", "secret1", "", "en", "UTC", 0))
        api.confirmEmail(ConfirmEmailRequest(email, server.lastCode(email)))
        val signedIn = api.signIn(LoginRequest(email, "secret1")).body()!!
        val authed = authorized(signedIn.token!!)
        val now = Instant.now().toString()
        val (projectId, columnId, taskId) = List(3) { UUID.randomUUID().toString().uppercase() }
        val (project2, column2) = List(2) { UUID.randomUUID().toString().uppercase() }
        val userId = authed.create(DatasetApi::class.java).getAppProfile().premiumInfo.first().userId
        val tasks = listOf(Envelope(item(projectId, columnId, now), taskId, now)) +
            more(userId, projectId, columnId).map { Envelope(it, UUID.randomUUID().toString().uppercase(), now) }
        val payload = SyncPayload(
            SyncPayload.SyncTimes(now, now),
            SyncPayload.PayloadFormData(
                UserChanges(),
                ProjectChanges(emptyList(), listOfNotNull(project to projectId, second?.to(project2)).map { (name, id) ->
                    Envelope(ProjectChanges.ProjectItem(name, "#FF0000", "", null, emptyList(), false, "list"), id, now)
                }, emptyList()),
                ProjectStatusChanges(emptyList(), listOfNotNull(Envelope(ProjectShort("To do", projectId, 0), columnId, now),
                    second?.let { Envelope(ProjectShort("To do", project2, 0), column2, now) }), emptyList()),
                TaskChanges(emptyList(), tasks, emptyList()),
                FileChanges(emptyList(), emptyList()),
                ChecklistChanges(emptyList(), emptyList(), emptyList()),
            ),
            SyncPayload.ProjectsOrder(now, listOfNotNull(projectId, second?.let { project2 })),
            if (ordered) listOf(SyncPayload.ProjectTasksOrder(now, projectId, tasks.map { it.id })) else emptyList(),
            SyncPayload.NotificationReadData(now, emptyList()),
            SyncPayload.NotificationDeleteData(now, emptyList()),
            SyncPayload.DatasetRequest(SyncPayload.DatasetRequest.DatasetParams(now)),
        )
        authed.create(MobileSaveApi::class.java).saveMobileDevice("Robolectric", payload)
        settings.saveTokens(signedIn.token!!, signedIn.refreshToken!!)
    }
}
