/*
 * Handles the settings screen's clicks. Index 0 sends the user's first week day through
 * FragmentResultSender. Any other index builds a bottom sheet for picking the dark-theme mode,
 * looking up each required child view in turn and failing by name if one is absent. Once the sheet
 * is shown, ThemeSheetShowListener expands it and ThemeSelectedListener saves the pick and
 * dismisses it.
 */
package app.ui.clicks;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import account.model.UserInfo;
import androidx.viewbinding.ViewBindings;
import app.livedata.FragmentResultSender;
import ru.cylara.R;
import ru.cylara.profile.impl.ui.fragments.SettingsFragment;
import theme.ThemeMode;

public final class SettingsClickListener implements View.OnClickListener {

    public final int clickIndex;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int clickIndex) {
        this.clickIndex = clickIndex;
        this.fragment   = fragment;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment fragment = this.fragment;
        switch (clickIndex) {
            case 0:
                // getValue reads the profile LiveData's current value, which is null before a
                // profile is loaded; in that case 1 is sent as the first week day.
                UserInfo userInfo = fragment.getViewModel().getProfile().getValue();
                FragmentResultSender.send(
                    fragment,
                    new FirstWeekDayNavDirections(
                        (userInfo == null) ? 1 : userInfo.getUiFirstWeekDay()
                    )
                );
                break;
            default:
                // A new dialog and new listeners are built on each click, so nothing from an
                // earlier sheet is reused.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(fragment.requireContext());
                sheetDialog.setOnShowListener(new ThemeSheetShowListener(sheetDialog));

                // Reuse the fragment's cached layout inflater, creating it on first use
                LayoutInflater inflater = fragment.getLayoutInflater();
                if (inflater == null) {
                    inflater = LayoutInflater.from(fragment.requireContext());
                }
                // With no parent and attachToRoot false, the root is left unattached here;
                // setContentView attaches it to the sheet later.
                View root = inflater.inflate(R.layout.dialog_bottom_change_theme, null, false);
                // ID of the view reported if it is missing from the layout
                int missingId = R.id.dialogTitle;
                TextView themeDialogTitle = (TextView) ViewBindings.findChildViewById(root, R.id.dialogTitle);
                if (themeDialogTitle != null) {

                    // Each step sets missingId before its lookup, so the exception names the first
                    // view not found; for example, a layout without theme_enabled reports
                    // theme_enabled.
                    missingId = R.id.radioGroup;
                    RadioGroup     radioGroup    = (RadioGroup) ViewBindings.findChildViewById(root, R.id.radioGroup);
                    if (radioGroup != null) {
                        missingId = R.id.theme_disabled;
                        RadioButton dialogDisabled = (RadioButton) ViewBindings.findChildViewById(root, R.id.theme_disabled);
                        if (dialogDisabled != null) {

                            missingId = R.id.theme_enabled;
                            RadioButton dialogEnabled = (RadioButton) ViewBindings.findChildViewById(root, R.id.theme_enabled);
                            if (dialogEnabled != null) {

                                missingId = R.id.theme_system;
                                RadioButton dialogSystem = (RadioButton) ViewBindings.findChildViewById(root, R.id.theme_system);
                                if (dialogSystem != null) {
                                    // The cast requires the layout's root view to be a
                                    // LinearLayout.
                                    LinearLayout layout = (LinearLayout) root;
                                    // Below API 29 the system-default option is hidden; 8 is
                                    // View.GONE, so the hidden option takes no space.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        dialogSystem.setVisibility(8);
                                    }
                                    // The saved theme value is mapped to its ThemeMode and that
                                    // mode's radio button ID, so the sheet opens with the current
                                    // choice checked.
                                    radioGroup.check(
                                        ThemeMode.Companion.fromValue(
                                            fragment.getViewModel().theme.getValue()
                                        ).radioId
                                    );
                                    // The listener is attached only after the initial check, so
                                    // that preselection does not save a value or close the sheet.
                                    radioGroup.setOnCheckedChangeListener(
                                        new ThemeSelectedListener(fragment, sheetDialog)
                                    );
                                    sheetDialog.setContentView(layout);
                                    sheetDialog.show();
                                    // Returning here skips the exception below, which is reached
                                    // only when a lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
