package app.ui2

import android.view.View
import com.airbnb.lottie.LottieAnimationView

// Extensions of this package called with their receiver as the first argument.

fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

suspend fun awaitAnimation(view: LottieAnimationView) = view.awaitAnimation()
