/*
 * Holds the appearance section's radio group and its automatic, day and night buttons, all
 * supplied by the caller. The three buttons are kept as fields separate from the group, so code
 * can listen on appearanceRadioGroup and also check a button directly. getRoot returns rootView.
 */
package app.bindings;

import android.view.View;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout settings_section_appearance. */
public final class SettingsAppearanceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RadioGroup appearanceRadioGroup;
    public final AppCompatRadioButton automaticModeRB;
    public final AppCompatRadioButton dayThemeRB;
    public final AppCompatRadioButton nightThemeRB;

    public SettingsAppearanceBinding(ConstraintLayout rootView, RadioGroup appearanceRadioGroup, AppCompatRadioButton automaticModeRB, AppCompatRadioButton dayThemeRB, AppCompatRadioButton nightThemeRB) {
        this.rootView = rootView;
        this.appearanceRadioGroup = appearanceRadioGroup;
        this.automaticModeRB = automaticModeRB;
        this.dayThemeRB = dayThemeRB;
        this.nightThemeRB = nightThemeRB;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
