/*
 * Finds the top strip's container, list and edit button once, in the private constructor; bind is
 * the entry point.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of top_strip_view, merged into the TopStripView. */
public final class TopStripViewBinding implements ViewBinding {
    public final View root;
    public final ConstraintLayout itemsRVContainer;
    public final RecyclerView itemsRV;
    /** The same list as itemsRV. */
    public final RecyclerView recyclerView;
    public final AppCompatImageView editBtn;

    private TopStripViewBinding(View root) {
        this.root = root;
        itemsRVContainer = root.findViewById(R.id.itemsRVContainer);
        // A single lookup feeds both itemsRV and recyclerView through chained assignment, so the
        // two fields always hold the same view, or both hold null when the id is absent.
        itemsRV = recyclerView = root.findViewById(R.id.itemsRV);
        editBtn = root.findViewById(R.id.editBtn);
    }

    public static TopStripViewBinding bind(View view) {
        return new TopStripViewBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
