/*
 * Groups the picker sheet's root, its close icon and the nested RemoteListBinding, so the sheet's
 * code can wire up closing and list handling from one object; all three are supplied by the caller
 * and stored unchanged.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_bottom_remote_select: the picker sheet around the remote list. */
public final class RemoteSelectBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeIV;
    public final RemoteListBinding remoteSelectImplementer;

    public RemoteSelectBinding(ConstraintLayout root, AppCompatImageView closeIV, RemoteListBinding remoteSelectImplementer) {
        this.root = root;
        this.closeIV = closeIV;
        this.remoteSelectImplementer = remoteSelectImplementer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
