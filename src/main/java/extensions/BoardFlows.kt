package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.deeplink.collectWhenStarted
import app.deeplink.launchCollectWhenStarted
import app.deeplink.setNavigationBarColor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/*
 * The board screen's ways to follow its flows while its view is started, and its project colour.
 */

/** Renders each value while [owner] is started; collection starts over on every start. */
fun <T> Flow<T>.renderOn(owner: LifecycleOwner, renderer: suspend (T) -> Unit) =
    collectWhenStarted(owner, renderer)

/** As [renderOn], for a renderer written as a function reference taking its continuation. */
@JvmName("renderOnReference")
fun <T> Flow<T>.renderOn(owner: LifecycleOwner, renderer: Function2<T, Continuation<Unit>, Any?>) =
    collectWhenStarted(owner, renderer.asSuspend())

/** As [renderOn], for a renderer compiled against the JVM's own function interface. */
@JvmName("renderOnJvmFunction")
fun <T> Flow<T>.renderOn(owner: LifecycleOwner, renderer: kotlin.jvm.functions.Function2<T, Continuation<Unit>, Any?>) =
    collectWhenStarted(owner) { value ->
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> renderer.invoke(value, continuation) }
    }

/** Hands each value to [collector] while [owner] is at least started. */
fun <T> Flow<T>.launchOn(owner: LifecycleOwner, collector: suspend (T) -> Unit) =
    launchCollectWhenStarted(owner, collector)

/** As [launchOn], for a collector written as a function reference taking its continuation. */
@JvmName("launchOnReference")
fun <T> Flow<T>.launchOn(owner: LifecycleOwner, collector: Function2<T, Continuation<Unit>, Any?>) =
    launchCollectWhenStarted(owner, collector.asSuspend())

/** The suspend function a compiled function reference (value, continuation) stands for. */
fun <T> Function2<T, Continuation<Unit>, Any?>.asSuspend(): suspend (T) -> Unit = { value ->
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> invoke(value, continuation) }
}

/** Colours the navigation bar in the project's colour. */
fun Fragment.applyProjectColor(color: Int) = setNavigationBarColor(this, color)
