package helpers

import android.content.Intent
import app.util.AppUtils

/** The device clock in milliseconds. */
fun currentMillis(): Long = AppUtils.currentMillis()

/** A fresh unique id for a new item. */
fun generateId(): String = AppUtils.generateUuid()

/** A chooser that shares this text as plain text. */
fun String.createShareChooser(): Intent =
    Intent.createChooser(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, this).setType("text/plain"), null)
