package app.tasks.ui;

import android.view.View;
import android.widget.EditText;

import ru.cylara.core.ui.views.SearchToolbarView;

import ui.binding.AppBarBinding;

public final class SearchClearClickListener implements View.OnClickListener {
    public final ac.a_2 cancelAction;
    public final boolean clearText;
    public final ac.l_2 listener;
    public final AppBarBinding searchState;

    /**
     * listener may be null and is then skipped. cancelAction is called without a null check.
     */
    public SearchClearClickListener(boolean clearText, AppBarBinding appBarBinding, ac.l_2 function1, ac.a_2 function0) {
        this.clearText = clearText;
        this.searchState = appBarBinding;
        this.listener = function1;
        this.cancelAction = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int searchToolbarFlag = SearchToolbarView.initFlag;
        bc.k_2.f("$this_with", this.searchState);
        bc.k_2.f("$cancelAction", this.cancelAction);
        boolean clearText = this.clearText;
        AppBarBinding appBarBinding = this.searchState;
        // Clearing comes before the listener, so with clearText set the listener sees an empty
        // field.
        if (clearText) {
            ((EditText) appBarBinding.searchQuery).getText().clear();
        }
        ac.l_2 function1 = this.listener;
        if (function1 != null) {
            EditText editText = (EditText) appBarBinding.searchQuery;
            bc.k_2.e("searchQuery", editText);
            function1.t(editText);
        }
        // Always runs last, after any clearing and the listener.
        this.cancelAction.d();
    }
}
