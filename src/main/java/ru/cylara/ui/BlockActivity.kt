/*
 * Shows the blocking screen that SplashActivity opens for a stored block or an SSL failure, with
 * an optional head and message taken from the intent extras. The block type extra selects the
 * behavior through applyBlockType. A partial block (1) runs ShowCloseButtonAction, so the screen
 * can be closed. A full block (2) runs HideMessageAction, which hides the close button. The store
 * button is shown for both types and opens this app's market listing. Back presses go to
 * BlockActivityBackHandler along with the same raw type.
 */
package ru.cylara.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.GoogleApiAvailability
import app.sidebar.BlockActivityBackHandler
import app.di2.AppInjector
import logging.ErrorLogger
import app.preferences.AppPreferences
import ru.cylara.R
import analytics.Analytics
import javax.inject.Inject

class BlockActivity : AppCompatActivity(R.layout.activity_block) {

    private val binding by viewBinding(BlockBindingFactory())

    @Inject lateinit var appPrefs: AppPreferences
    @Inject lateinit var analytics: Analytics

    var blockHead: String? = null
        private set

    var blockMessage: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.instance.inject(this)

        setContentView(binding.root)

        // A missing type extra counts as a partial block, so the screen stays closable instead of
        // throwing in applyBlockType.
        val blockType = intent.getIntExtra(BLOCK_TYPE, BLOCK_TYPE_PARTIAL)
        val head = intent.getStringExtra(BLOCK_HEAD)
        val message = intent.getStringExtra(BLOCK_MESSAGE)

        // SplashActivity turns a null head or message into an empty string, so a blank value is
        // the usual case that hides the view.
        binding.blockHead.apply {
            if (head.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = head
            }
        }

        binding.blockMessage.apply {
            if (message.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = message
            }
        }

        binding.goToStoreButton.apply {
            // 0 means Google Play services are available on this device
            text = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@BlockActivity) == 0) {
                getString(R.string.go_to_the_google_play)
            } else {
                getString(R.string.go_to_the_app_gallery)
            }
            setOnClickListener {
                // The market URI carries this app's package name, so the click opens its listing
                // whichever store label was chosen above.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
        }

        // Example: type 1 shows the close button and wires it to finish(), and type 2 hides it.
        // Type 0 or any other value is logged and thrown, so onCreate fails.
        blockType.applyBlockType(
            partialAction = ShowCloseButtonAction(binding, this),
            blockAction = HideMessageAction(binding)
        )

        // After a configuration change savedInstanceState is non-null, so recreating the activity
        // does not log the event a second time.
        if (savedInstanceState == null) {
            analytics.logEvent("Blocking Screen", null)
        }

        onBackPressedDispatcher.addCallback(this, BlockActivityBackHandler(this, blockType))
    }

    companion object {
        const val BLOCK_HEAD = "block head"
        const val BLOCK_MESSAGE = "block message"
        const val BLOCK_TYPE = "block type"

        /**
         * Compared against appPrefs.lastBlockType and user.blockType in SplashActivity, so these
         * numbers must match the values stored there.
         */
        const val BLOCK_TYPE_NO = 0
        const val BLOCK_TYPE_PARTIAL = 1
        const val BLOCK_TYPE_BLOCK = 2
    }

    /**
     * Goes on into the app, past a partial block: the main screen opens, as from the splash
     * screen.
     */
    fun launchApp() {
        startActivity(Intent(this, MainActivity::class.java))
        // Cleared here as in SplashActivity.openMainScreen, so entering the app past a partial
        // block also ends the first launch.
        appPrefs.isFirstLaunch = false
        finishAfterTransition()
    }

    /** The back handler's form of [applyBlockType] for [blockType]. */
    @JvmName("applyBlockTypeOf")
    fun applyBlockType(blockType: Int, partialAction: () -> Unit, blockAction: () -> Unit) =
        blockType.applyBlockType(partialAction, blockAction)

    private fun Int.applyBlockType(
        partialAction: () -> Unit,
        blockAction: () -> Unit
    ) {
        val blockType = when (this) {
            BLOCK_TYPE_NO -> AppBlockType.NO_BLOCK
            BLOCK_TYPE_PARTIAL -> AppBlockType.PARTIAL
            BLOCK_TYPE_BLOCK -> AppBlockType.BLOCK
            else -> {
                val e = Exception("id: $this is out of range")
                ErrorLogger.log(e)
                throw e
            }
        }

        when (blockType) {
            AppBlockType.NO_BLOCK -> {
                val e = Exception("this Block Type can not be here")
                ErrorLogger.log(e)
                throw e
            }
            AppBlockType.PARTIAL -> partialAction.invoke()
            AppBlockType.BLOCK -> blockAction.invoke()
        }
    }
}
