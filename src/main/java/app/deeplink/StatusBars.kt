package app.deeplink

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

// Dark icons on a light status bar.
@RequiresApi(Build.VERSION_CODES.R)
fun WindowInsetsController.setLightStatusBars() =
    setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)

// Light icons on a dark status bar.
@RequiresApi(Build.VERSION_CODES.R)
fun WindowInsetsController.setDarkStatusBars() =
    setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
