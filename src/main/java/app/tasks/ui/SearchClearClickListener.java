/*
 * Handles a click on a search toolbar's close control by optionally emptying the query field,
 * passing that field to an optional listener, and then always running the cancel action. Clearing
 * happens before the listener runs, so a listener reading the field after clearing sees empty
 * text.
 */
package app.tasks.ui;

import android.view.View;
import android.widget.EditText;

import ru.cylara.core.ui.views.SearchToolbarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.AppBarBinding;

public final class SearchClearClickListener implements View.OnClickListener {
    public final Function0<Unit> cancelAction;
    /**
     * When false, the query text is kept, and the listener and cancel action still run.
     */
    public final boolean clearText;
    /**
     * Optional. Null skips the listener step, but the cancel action still runs.
     */
    public final Function1<View, Unit> listener;
    public final AppBarBinding searchState;

    public SearchClearClickListener(boolean clearText, AppBarBinding appBarBinding, Function1<View, Unit> function1, Function0<Unit> function0) {
        this.clearText = clearText;
        this.searchState = appBarBinding;
        this.listener = function1;
        this.cancelAction = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both the binding and the cancel action are checked before any text is touched, so a null
        // fails the click before anything changes.
        Intrinsics.checkNotNullParameter(this.searchState, "$this_with");
        Intrinsics.checkNotNullParameter(this.cancelAction, "$cancelAction");
        boolean clearText = this.clearText;
        AppBarBinding appBarBinding = this.searchState;
        if (clearText) {
            ((EditText) appBarBinding.searchQuery).getText().clear();
        }
        // The listener receives the query EditText itself, not its text.
        Function1<View, Unit> function1 = this.listener;
        if (function1 != null) {
            EditText editText = (EditText) appBarBinding.searchQuery;
            Intrinsics.checkNotNullExpressionValue(editText, "searchQuery");
            function1.invoke(editText);
        }
        // Runs last and unconditionally, after any clearing and listener call.
        this.cancelAction.invoke();
    }
}
