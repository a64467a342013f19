/*
 * RecyclerView holder over a ViewBinding's root view that keeps the binding itself, so binders
 * reach child views without lookups.
 */
package app.slideshow.recycler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.Checks;

public final class ViewBindingHolder extends RecyclerView.ViewHolder {

    public final ViewBinding binding;

    public ViewBindingHolder(ViewBinding vb) {
        super(vb.getRoot());
        Checks.checkParameterNotNull(vb, "viewBinding");
        binding = vb;
    }
}
