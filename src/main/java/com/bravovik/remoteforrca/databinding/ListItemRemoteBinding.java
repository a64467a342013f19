/*
 * Wraps an existing remote thumbnail row and exposes its image view.
 */
package com.bravovik.remoteforrca.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of list_item_remote: one remote's thumbnail in the picker. */
public final class ListItemRemoteBinding implements ViewBinding {
    public final View root;
    public final AppCompatImageView imageView;

    private ListItemRemoteBinding(View root, AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public static ListItemRemoteBinding bind(View view) {
        // The view is not inflated here; if R.id.imageView is absent, imageView is null.
        return new ListItemRemoteBinding(view, view.findViewById(R.id.imageView));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
