/*
 * Holds the remove-ads settings section's root, its remove-ads button and the container around it,
 * all supplied by the caller. removeAdsBtn and removeAdsContainer are separate views, so hiding
 * the section and handling the tap act on different fields.
 */
package app.bindings;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout settings_section_remove_ads. */
public final class SettingsRemoveAdsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView iv;
    public final ConstraintLayout removeAdsBtn;
    public final ConstraintLayout removeAdsContainer;

    public SettingsRemoveAdsBinding(ConstraintLayout rootView, AppCompatImageView iv, ConstraintLayout removeAdsBtn, ConstraintLayout removeAdsContainer) {
        this.rootView = rootView;
        this.iv = iv;
        this.removeAdsBtn = removeAdsBtn;
        this.removeAdsContainer = removeAdsContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
