/*
 * RecyclerView holder that keeps a list-item binding and gives the binding's root layout to the
 * base holder as its item view.
 */
package app.strip;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ListItemBinding;

public final class SearchViewHolder extends RecyclerView.ViewHolder {

    public final ListItemBinding binding;

    public SearchViewHolder(ListItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
