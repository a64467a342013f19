/*
 * Inflates a strip item with an image and a label, and exposes both child views.
 */
package com.bravovik.remoteforrca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of strip_item_image_and_label_view. */
public final class StripItemImageAndLabelViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView iv;
    public final AppCompatTextView titleTV;

    private StripItemImageAndLabelViewBinding(View view) {
        // Throws ClassCastException if the view handed in is not a ConstraintLayout.
        root = (ConstraintLayout) view;
        // Both lookups search only under root and give null when an id is missing.
        iv = root.findViewById(R.id.iv);
        titleTV = root.findViewById(R.id.titleTV);
    }

    public static StripItemImageAndLabelViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing parent lets the inflater build layout params from it even when attach is false.
        return new StripItemImageAndLabelViewBinding(inflater.inflate(R.layout.strip_item_image_and_label_view, parent, attach));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
