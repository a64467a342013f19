/*
 * Inflates the strip header layout and keeps its root as a ConstraintLayout.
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

/** Binding of strip_bank_item_header_view. */
public final class StripItemHeaderViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    private StripItemHeaderViewBinding(View view) {
        // Throws ClassCastException if the view handed in is not a ConstraintLayout.
        root = (ConstraintLayout) view;
    }

    public static StripItemHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing parent lets the inflater build the root's layout params from it even when attach
        // is false.
        return new StripItemHeaderViewBinding(inflater.inflate(R.layout.strip_bank_item_header_view, parent, attach));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
