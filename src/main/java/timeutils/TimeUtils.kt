package timeutils

import app.util.AppUtils

/** The current time in milliseconds (the clock AppUtils reads). */
fun currentMillis(): Long = AppUtils.currentMillis()
