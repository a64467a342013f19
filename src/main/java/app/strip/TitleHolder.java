/*
 * Holds a list-item binding for RecyclerView, with the binding's root layout serving as the row's
 * item view.
 */
package app.strip;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ListItemBinding;

public final class TitleHolder extends RecyclerView.ViewHolder {

    public final ListItemBinding binding;

    public TitleHolder(ListItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
