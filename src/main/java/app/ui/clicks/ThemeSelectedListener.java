/*
 * Applies the theme mode picked in the bottom sheet. The checked radio button ID is mapped to a
 * ThemeMode, whose integer value is written both to the settings store and to the view model's
 * mutable theme LiveData, and then the sheet is dismissed.
 */
package app.ui.clicks;

import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import logging.ErrorLogger;
import ru.cylara.R;
import ru.cylara.profile.impl.ui.fragments.SettingsFragment;
import theme.ThemeMode;
import profile.viewmodels.SettingsViewModel;

public final class ThemeSelectedListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingsFragment fragment;
    public final BottomSheetDialog sheetDialog;

    public ThemeSelectedListener(SettingsFragment fragment, BottomSheetDialog sheetDialog) {
        this.fragment    = fragment;
        this.sheetDialog = sheetDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SettingsFragment fragment = this.fragment;
        BottomSheetDialog sheetDialog = this.sheetDialog;

        ThemeMode themeMode;
        if (checkedId == R.id.theme_system) {
            themeMode = ThemeMode.SYSTEM;
        } else if (checkedId == R.id.theme_enabled) {
            themeMode = ThemeMode.ENABLED;
        } else if (checkedId == R.id.theme_disabled) {
            themeMode = ThemeMode.DISABLED;
        } else {
            // An ID other than the three theme buttons is logged and rejected with an exception,
            // so nothing is saved and the sheet stays open.
            ErrorLogger.log("Incorrect first week day id");
            throw new IllegalArgumentException("Incorrect id");
        }

        SettingsViewModel viewModel = fragment.getViewModel();
        int value = themeMode.value;
        // The store and the LiveData receive the same value, so observers of the theme see what
        // was persisted.
        viewModel.settingsStore.setDarkThemeMode(value);
        viewModel.mutableTheme.setValue(value);

        sheetDialog.dismiss();
    }
}
