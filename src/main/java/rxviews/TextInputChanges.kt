package rxviews

import android.widget.TextView
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable

/** The text of [view] each time it changes (its current text first). */
@Suppress("FunctionName")
fun TextInputChanges(view: TextView): Observable<CharSequence> = view.textChanges()
