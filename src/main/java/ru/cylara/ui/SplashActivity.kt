/*
 * Decides at startup between the main screen and the block screen. onCreate applies the saved dark
 * theme mode and collects the feature flow for the activity's lifetime. For an authorized user
 * with shouldSyncData, it first runs the whole sync flow on the IO dispatcher. launchAuth then
 * loads VersionInfo for the app version and saves its block type, head and message to preferences.
 * It opens MainActivity when the saved type is 0 and BlockActivity otherwise. On failure the last
 * saved values decide, except that an SSLException always opens a full block.
 */
package ru.cylara.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.features.FeatureFlowSource
import app.di2.AppInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import model.VersionInfo
import app.preferences.AppPreferences
import ru.cylara.R
import usecases.SettingsRepository
import app.sync.di.InitialSyncHandler
import app.di2.ServiceProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import theme.ViewModeStore
import javax.inject.Inject
import javax.net.ssl.SSLException

class SplashActivity : FragmentActivity() {

    private val repositoryLazy: Lazy<FeatureFlowSource> =
        lazy(LazyThreadSafetyMode.NONE, RepositoryInitializer)

    /**
     * Read only in syncDataAndStart, so the sync handler is created just when a sync runs.
     */
    private val profileLazy: Lazy<InitialSyncHandler> =
        lazy(LazyThreadSafetyMode.NONE, ServiceProvider::syncHandler)

    @Inject
    lateinit var appPrefs: AppPreferences

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var appVersion: String

    private var pendingLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.instance.inject(this)
        setContentView(R.layout.activity_splash)
        ViewModeStore.setViewMode(appPrefs.darkThemeMode)

        // Errors in the feature flow are logged and end only that collection, not startup. The
        // collection is cancelled when lifecycleScope ends with the activity.
        repositoryLazy.value
            .observeFeatures()
            .catch { ErrorLogger.log(it) }
            .launchIn(lifecycleScope)

        if (appPrefs.isAuthorized && appPrefs.shouldSyncData) {
            lifecycleScope.launch(Dispatchers.IO) {
                syncDataAndStart(this@SplashActivity)
            }
        } else {
            lifecycleScope.launch {
                launchAuth(this@SplashActivity)
            }
        }
    }

    companion object {
        /**
         * collect() with no action runs the sync flow to completion for its side effects. A sync
         * failure is logged and startup continues on Dispatchers.Main.
         */
        private suspend fun syncDataAndStart(activity: SplashActivity) {
            try {
                activity.profileLazy.value
                    .headerBinding.getSyncFlow()
                    .collect()
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            withContext(Dispatchers.Main) {
                launchAuth(activity)
            }
        }

        private suspend fun launchAuth(activity: SplashActivity) {
            try {
                // first() takes the first emitted VersionInfo. Any exception here or in the
                // navigation below goes to handleLoadError.
                val user = activity.settingsRepository.getVersionInfo(activity.appVersion).first()
                applyUserInfo(activity, user)

                // Reads the value applyUserInfo just wrote, so a null VersionInfo falls back to
                // the previously stored block type.
                if (activity.appPrefs.lastBlockType == BlockActivity.BLOCK_TYPE_NO) activity.openMainScreen()
                else showBlockOrNext(activity)
            } catch (e: Exception) {
                handleLoadError(activity, e)
            }
        }

        private fun applyUserInfo(
            activity: SplashActivity,
            user: VersionInfo?
        ) {
            // A null VersionInfo leaves the stored values untouched, and a null head or message is
            // stored as an empty string.
            user?.let {
                activity.appPrefs.apply {
                    lastBlockType = user.blockType
                    lastBlockHead = user.blockHead.orEmpty()
                    lastBlockMessage = user.blockMessage.orEmpty()
                }
            }
        }

        private fun handleLoadError(activity: SplashActivity, e: Throwable) {
            ErrorLogger.log(e)
            // An SSL failure forces type 2 with the certificate problem texts, whatever type is
            // stored.
            if (e is SSLException) {
                activity.openBlockScreen(
                    appBlockType = BlockActivity.BLOCK_TYPE_BLOCK,
                    appBlockHead = activity.resources.getString(R.string.ssl_certificate_problem_head),
                    appBlockMessage = activity.resources.getString(R.string.ssl_certificate_problem_description)
                )
            } else {
                // Other errors reuse the last stored block state, so a device blocked before stays
                // blocked when the check fails.
                val blockType = activity.appPrefs.lastBlockType
                if (blockType == BlockActivity.BLOCK_TYPE_NO) {
                    activity.openMainScreen()
                } else {
                    showBlockOrNext(activity)
                }
            }
        }

        /**
         * The stored type is passed unchanged. BlockActivity throws for any value but 1 or 2, and
         * both callers have already ruled out 0.
         */
        private fun showBlockOrNext(
            activity: SplashActivity,
        ) {
            activity.openBlockScreen(
                appBlockType = activity.appPrefs.lastBlockType,
                appBlockHead = activity.appPrefs.lastBlockHead,
                appBlockMessage = activity.appPrefs.lastBlockMessage
            )
        }
    }

    private fun openMainScreen() {
        val mainScreenIntent = Intent(
            this, MainActivity::class.java
        ).apply {
            val extras = intent.extras
            // Forwards the splash intent's deep link: its data URI if set, else a "link" string
            // extra parsed as a URI, else no data. Example: with no data and a link extra set,
            // MainActivity gets Uri.parse of that string.
            data = when {
                intent.data != null -> intent.data
                extras != null && extras.get("link") != null -> Uri.parse(extras.getString("link"))
                else -> null
            }
        }
        startActivity(mainScreenIntent)
        // Set only on this path; the block screen leaves it to BlockActivity.launchApp.
        appPrefs.isFirstLaunch = false
        finishAfterTransition()
    }

    private fun openBlockScreen(
        appBlockType: Int,
        appBlockHead: String?,
        appBlockMessage: String?
    ) {
        val blockScreenIntent = Intent(
            this, BlockActivity::class.java
        ).apply {
            putExtra(BlockActivity.BLOCK_TYPE, appBlockType)
            putExtra(BlockActivity.BLOCK_HEAD, appBlockHead.orEmpty())
            putExtra(BlockActivity.BLOCK_MESSAGE, appBlockMessage.orEmpty())
        }
        startActivity(blockScreenIntent)
        // The splash screen finishes on both paths, so it does not remain behind the next screen.
        finishAfterTransition()
    }
}
