package search

import androidx.appcompat.widget.SearchView
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import com.jakewharton.rxbinding4.InitialValueObservable

/**
 * The query text of a SearchView as it changes, starting with the current text (rxbinding's
 * queryTextChanges).
 */
@Suppress("FunctionName")
fun SearchViewQueryTextObservable(view: SearchView): InitialValueObservable<CharSequence> =
    view.queryTextChanges()
