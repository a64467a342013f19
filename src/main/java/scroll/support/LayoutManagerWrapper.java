package scroll.support;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the child and item counts of a layout manager.
 */
public final class LayoutManagerWrapper {


    /**
     * Counts are read from this layout manager on every call, not stored.
     */
    public final RecyclerView.LayoutManager layoutManager;

    public LayoutManagerWrapper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * @see RecyclerView.LayoutManager#getChildCount
     */
    public int getChildCount() {
        return layoutManager.getChildCount();
    }

    /**
     * @see RecyclerView.LayoutManager#getItemCount
     */
    public int getItemCount() {
        return layoutManager.getItemCount();
    }

}
