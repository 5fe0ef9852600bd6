/*
 * Chooses how the splash screen starts. It collects version info for appVersion: a null result or
 * block type 0 starts the app, and any other type opens the block screen with that type, title and
 * message. If the wait inside SharedHelpers.awaitWithTimeout ends in a
 * TimeoutCancellationException, the saved lastBlockType decides instead.
 */
package app.sidebar

import app.ui.SharedHelpers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import logging.ErrorLogger
import ru.cylara.ui.SplashActivity

internal suspend fun SplashActivity.launchAuth() {
    val sysChannelFlow = getVersionInfoUseCase(appVersion)
    try {
        SharedHelpers.awaitWithTimeout {
            // Upstream errors are passed to handleError rather than thrown out of collect.
            sysChannelFlow.catch { error ->
                handleError(error)
            }.collect { result ->
                trackMetrics(result)
                if (result == null) {
                    startApp()
                } else {
                    val i = result.blockType()
                    if (i == 0) {
                        startApp()
                    } else {
                        val i2 = result.blockTitle()
                        val string = result.blockMessage()
                        openBlockScreen(i, i2, string)
                    }
                }
            }
        }
    } catch (e: TimeoutCancellationException) {
        val os3 = "timed out waiting for response. Launching without preloaded data"
        ErrorLogger.logger.d(e, os3)
        // Without a fresh response, the block state saved earlier decides how to start.
        val i3 = appPrefs.lastBlockType
        if (i3 == 0) {
            startApp()
        } else {
            openSavedBlockScreen()
        }
    }
}
