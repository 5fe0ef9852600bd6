package search

import androidx.appcompat.widget.SearchView
import app.ui.f_2
import wa.d

class SearchViewQueryTextObservable(
    private val searchView: SearchView
) : ba.a_2<CharSequence>() {

    /**
     * The current query is the value handed out before any change.
     */
    override fun i(): CharSequence = searchView.query

    override fun j(observer: d<in CharSequence>) {
        // Returns before any listener is attached when f_2.i rejects the observer.
        if (!f_2.i(observer)) {
            return
        }
        val listener = QueryTextListener(searchView, observer)
        observer.c(listener)
        searchView.setOnQueryTextListener(listener)
    }

    class QueryTextListener(
        private val searchView: SearchView,
        private val observer: d<in CharSequence>
    ) : xa.a_2(), SearchView.OnQueryTextListener {

        override fun b(query: String) {}

        /**
         * Forwards text only while c() is false and then reports it handled; otherwise it returns
         * false.
         */
        override fun a(s: String): Boolean {
            if (!c()) {
                observer.b(s)
                return true
            }
            return false
        }

        /**
         * Detaches from the view so it no longer holds this listener.
         */
        override fun d() {
            searchView.setOnQueryTextListener(null)
        }
    }
}
