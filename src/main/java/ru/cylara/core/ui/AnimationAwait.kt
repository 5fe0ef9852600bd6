package ru.cylara.core.ui

import app.ui2.awaitAnimation
import com.airbnb.lottie.LottieAnimationView

/** Suspends until [view] has played its animation to the end. */
suspend fun awaitAnimationEnd(view: LottieAnimationView) = view.awaitAnimation()
