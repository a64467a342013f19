/*
 * Inflates an empty placeholder strip item and keeps its root.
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

/** Binding of strip_item_place_holder_view. */
public final class StripItemPlaceHolderViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    private StripItemPlaceHolderViewBinding(View view) {
        // Throws ClassCastException if the view handed in is not a ConstraintLayout.
        root = (ConstraintLayout) view;
    }

    public static StripItemPlaceHolderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing parent lets the inflater build layout params from it even when attach is false.
        return new StripItemPlaceHolderViewBinding(inflater.inflate(R.layout.strip_item_place_holder_view, parent, attach));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
