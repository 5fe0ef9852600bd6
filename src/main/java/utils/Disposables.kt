package utils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Hands this subscription to [disposer], which disposes it with the others. */
fun Disposable.pipe(disposer: CompositeDisposable) {
    disposer.add(this)
}
