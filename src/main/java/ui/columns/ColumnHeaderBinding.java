package ui.columns;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references for a to-do list column header (item_todo_column_header): the column's name,
 * its expand arrow and the long and short bottom borders. The root doubles as the header layout.
 */
public final class ColumnHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View bottomBorderLong;

  public final View bottomBorderShort;

  public final TextView columnName;

  public final ImageView expand;

  public final ConstraintLayout columnHeader;

  public ColumnHeaderBinding(ConstraintLayout rootView, View bottomBorderLong,
      View bottomBorderShort, TextView columnName, ImageView expand,
      ConstraintLayout columnHeader) {
    this.rootView = rootView;
    this.bottomBorderLong = bottomBorderLong;
    this.bottomBorderShort = bottomBorderShort;
    this.columnName = columnName;
    this.expand = expand;
    this.columnHeader = columnHeader;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
