/*
 * Inflates a strip item that shows only an image, and exposes that image.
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

/** Binding of strip_item_image_view. */
public final class StripItemImageViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView iv;

    private StripItemImageViewBinding(View view) {
        root = (ConstraintLayout) view;
        // The lookup searches only under root and gives null when the iv id is missing.
        iv = root.findViewById(R.id.iv);
    }

    public static StripItemImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing parent lets the inflater build layout params from it even when attach is false;
        // the root must be a ConstraintLayout.
        return new StripItemImageViewBinding(inflater.inflate(R.layout.strip_item_image_view, parent, attach));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
