package app.rx

/** RxJava 2's composite, for the subscriptions of the rxbinding3 views (the sidebar's sort toggle). */
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable

/** Adds this subscription to the composite, which disposes it with the rest. */
fun io.reactivex.disposables.Disposable.addTo(composite: CompositeDisposable): io.reactivex.disposables.Disposable =
    apply { composite.add(this) }
