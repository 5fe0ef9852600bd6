/*
 * Starts the splash screen once both the version info and the profile sync have emitted. combine
 * keeps only the version result, and that result chooses between startApp and openBlockScreen by
 * block type.
 */
package app.sidebar

import analytics.EventTracker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import ru.cylara.ui.SplashActivity

internal suspend fun SplashActivity.syncDataAndStart() {
    val verApi = getVersionInfoUseCase(appVersion)
    // Loads the profile and hands its id and e-mail to the tracker before signalling completion.
    val syncFlow = flow {
        val profile = logoApi.getProfile().fetch()
        val glollecApi = EventTracker.create()
        glollecApi.setUserId(profile.userId.toString())
        glollecApi.setEmail(profile.email)
        emit(true)
    }
    // combine emits only after each flow has emitted at least once, so a failing profile fetch
    // reaches handleError and nothing is collected.
    verApi.combine(syncFlow) { info, _ ->
        info
    }.catch { error ->
        handleError(error)
    }.collect { result ->
        trackMetrics(result)
        when {
            result == null -> startApp()
            result.blockType() == 0 -> startApp()
            else -> {
                val i = result.blockType()
                val string = result.blockTitle()
                val string2 = result.blockMessage()
                openBlockScreen(i, string, string2)
            }
        }
    }
}
