/*
 * RecyclerView holder whose item view is the binding's switch view. The binding is kept so that
 * bound rows can reach their child views.
 */
package app.media.preview;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.SwitchItemBinding;

public final class ConstraintViewHolder
extends RecyclerView.ViewHolder {
    public final SwitchItemBinding binding;

    public ConstraintViewHolder(SwitchItemBinding switchItemBinding) {
        super((ConstraintLayout)switchItemBinding.switchView);
        this.binding = switchItemBinding;
    }
}
