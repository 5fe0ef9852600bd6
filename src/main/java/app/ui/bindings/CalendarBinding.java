/*
 * Holds references to a calendar screen's views: a CalendarView, several ConstraintLayout sections
 * and the TextViews inside them. getRoot returns the outer ConstraintLayout. The class only stores
 * what its constructor receives and does no lookup of its own.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.cleverpumpkin.calendar.CalendarView;
import androidx.viewbinding.ViewBinding;

public final class CalendarBinding implements ViewBinding {
    public final CalendarView calendar;
    public final ConstraintLayout filterSection;
    public final ConstraintLayout footerSection;
    public final TextView footerLabel;
    public final ConstraintLayout rootView;
    public final ConstraintLayout monthSection;
    public final ConstraintLayout listSection;
    public final TextView doneLabel;
    public final ConstraintLayout weekSection;
    public final TextView monthTitle;
    public final TextView weekTitle;

    /**
     * Arguments arrive in a different order from the field declarations, and many share a type
     * (five ConstraintLayout sections plus the root, and four TextViews). A swapped pair therefore
     * compiles and silently binds the wrong view.
     */
    public CalendarBinding(ConstraintLayout rootView, CalendarView calendar, ConstraintLayout monthSection, TextView monthTitle, ConstraintLayout weekSection, TextView weekTitle, ConstraintLayout filterSection, ConstraintLayout listSection, TextView doneLabel, ConstraintLayout footerSection, TextView footerLabel) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.monthSection = monthSection;
        this.monthTitle = monthTitle;
        this.weekSection = weekSection;
        this.weekTitle = weekTitle;
        this.filterSection = filterSection;
        this.listSection = listSection;
        this.doneLabel = doneLabel;
        this.footerSection = footerSection;
        this.footerLabel = footerLabel;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
