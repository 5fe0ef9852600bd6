package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -q test -Dtest=StartApp`. Starts the stand-in server, then the
 * app as Android would (SauApp, SplashActivity, then each activity it starts), prints the screen
 * reached with its visible texts and saves a screenshot of it as target/start-screen.png.
 * Not one of the tests: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        AppStart.server
        val activity = AppStart.start()
        val screenshot = File("target/start-screen.png")
        AppStart.screenshot(activity, screenshot)
        println("Screen reached: ${activity.javaClass.simpleName}")
        AppStart.visibleTexts(activity).forEach { println("  $it") }
        println("Screenshot: ${screenshot.absolutePath}")
    }
}
