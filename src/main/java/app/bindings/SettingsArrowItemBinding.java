/*
 * Binds a constraint layout wrapping one SettingsListItemArrow; the constructor stores both as
 * given, and getRoot returns the outer layout while the arrow item is reached through its own
 * field.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.viewsused.settings.SettingsListItemArrow;

public final class SettingsArrowItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SettingsListItemArrow arrowItem;

    public SettingsArrowItemBinding(
            ConstraintLayout rootView,
            SettingsListItemArrow arrowItem) {

        this.rootView = rootView;
        this.arrowItem = arrowItem;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
