/*
 * Inflates one top bar row and exposes its title, optional image, selection indicator and red dot.
 * It always inflates unattached and adds the row itself, so root is the row even when
 * attachToParent is true.
 */
package com.bravovik.remoteforrca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of layout top_bar_list_item, one row of a top bar list. */
public final class TopBarListItemBinding implements ViewBinding {
    public final View root;
    public final AppCompatTextView titleTV;
    public final AppCompatImageView optionalIV;
    public final AppCompatImageView selectedItemIndicatorIV;
    public final View newFeatureRedDot;

    private TopBarListItemBinding(View root) {
        this.root = root;
        // Each lookup searches only under root and gives null when its id is missing from the
        // layout.
        titleTV = root.findViewById(R.id.titleTV);
        optionalIV = root.findViewById(R.id.optionalIV);
        selectedItemIndicatorIV = root.findViewById(R.id.selectedItemIndicatorIV);
        newFeatureRedDot = root.findViewById(R.id.newFeatureRedDot);
    }

    public static TopBarListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies the layout params, while the view returned is always the new
        // row, never the parent.
        View root = inflater.inflate(R.layout.top_bar_list_item, parent, false);
        // With attachToParent true the parent must not be null, or addView throws.
        if (attachToParent) parent.addView(root);
        return new TopBarListItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
