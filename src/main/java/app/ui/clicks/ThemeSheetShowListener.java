/*
 * When the theme sheet appears, it finds the Material bottom-sheet container by
 * design_bottom_sheet and sets its behavior state to 3, BottomSheetBehavior.STATE_EXPANDED, so the
 * sheet opens fully instead of peeking.
 */
package app.ui.clicks;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.cylara.R;

public final class ThemeSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog sheetDialog;

    public ThemeSheetShowListener(BottomSheetDialog sheetDialog) {
        this.sheetDialog = sheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog sheetDialog = this.sheetDialog;
        View parent = sheetDialog.findViewById(R.id.design_bottom_sheet);
        // If the container is not found, nothing is changed and the sheet keeps its default state.
        if (parent != null) {
            BottomSheetBehavior.from(parent).setState(3);
        }
    }
}
