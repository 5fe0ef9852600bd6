/*
 * Turns a SearchView's query text into an Observable that first gives the current query, then each
 * changed text while subscribed. Subscribing makes a QueryTextListener, hands it to the observer
 * as its Disposable and installs it on the view; disposing removes it.
 */
package search

import androidx.appcompat.widget.SearchView
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.internal.checkMainThread
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class SearchViewQueryTextObservable(
    private val searchView: SearchView
) : InitialValueObservable<CharSequence>() {

    override val initialValue: CharSequence get() = searchView.query

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        // Returns before any listener is attached when checkMainThread rejects the observer.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = QueryTextListener(searchView, observer)
        // onSubscribe comes before the listener is set, so the observer holds the Disposable
        // before any text can arrive.
        observer.onSubscribe(listener)
        searchView.setOnQueryTextListener(listener)
    }

    class QueryTextListener(
        private val searchView: SearchView,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(), SearchView.OnQueryTextListener {

        /**
         * Returning false leaves submit handling to the SearchView.
         */
        override fun onQueryTextSubmit(query: String): Boolean = false

        /**
         * Forwards text only while isDisposed is false and then reports it handled; otherwise it returns
         * false.
         */
        override fun onQueryTextChange(s: String): Boolean {
            if (!isDisposed) {
                observer.onNext(s)
                return true
            }
            return false
        }

        override fun onDispose() {
            // Clears whatever listener the view holds at that moment.
            searchView.setOnQueryTextListener(null)
        }
    }
}
